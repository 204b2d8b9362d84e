/*
 * Inflates every view-binding class in this package by reflection and collects all failures before
 * asserting, so one run reports each broken layout. A binding fails if its static inflate throws
 * or leaves any public View field null.
 */
package com.net.yuesejiaoyou.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.net.yuesejiaoyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Inflates every view-binding class of the package and checks that each bound view is there. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The directory comes from where a known binding class was loaded, so the listing needs
        // the class files on disk, not inside a jar.
        File dir = new File(getClass().getResource("ActionbarBlackBinding.class").toURI()).getParentFile();
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        // Guards against a listing that found too few classes and would otherwise pass with no
        // failures.
        assertTrue(names.length >= 224);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                // inflate(LayoutInflater) is static, so the call has no target object.
                Object binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                for (Field f : c.getFields())
                    if (View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) failures.add(name + "." + f.getName());
            } catch (ReflectiveOperationException e) {
                // invoke wraps what inflate threw; the loop reports the deepest cause so the
                // message names the real error.
                Throwable t = e.getCause() != null ? e.getCause() : e;
                while (t.getCause() != null) t = t.getCause();
                failures.add(name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}

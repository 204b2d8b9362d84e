/*
 * Copies the bundled asset folders into the resource directory from AppConfig and supplies a
 * debug-only log helper. copyAllAssets starts one copyAsset call per top-level folder. copyAsset
 * tells files from folders by whether the name contains a dot, creates each folder and recurses
 * into its listing, and streams each file that does not exist yet. Existing files are never
 * overwritten, so running it again only fills in missing files. A file whose copy fails is
 * deleted, so the next run tries it again.
 */
package app.init;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.AppConfig;

public class ResourceCopier {
    /**
     * 复制资源
     */
    public static void copyAllAssets(Context context) {
        copyAsset(context, "model", AppConfig.getResourceDir(context) + File.separator + "model");
        copyAsset(context, "beauty", AppConfig.getResourceDir(context) + File.separator + "beauty");
        copyAsset(context, "beautyFilter", AppConfig.getResourceDir(context) + File.separator + "beautyFilter");
        copyAsset(context, "sticker", AppConfig.getResourceDir(context) + File.separator + "sticker");
        copyAsset(context, "expression", AppConfig.getResourceDir(context) + File.separator + "expression");
        copyAsset(context, "mask", AppConfig.getResourceDir(context) + File.separator + "mask");
        copyAsset(context, "atmosphere", AppConfig.getResourceDir(context) + File.separator + "atmosphere");
        copyAsset(context, "watermark", AppConfig.getResourceDir(context) + File.separator + "watermark");
        copyAsset(context, "portrait", AppConfig.getResourceDir(context) + File.separator + "portrait");
        copyAsset(context, "greenscreen", AppConfig.getResourceDir(context) + File.separator + "greenscreen");
    }

    /**
     * 复制asset到指定dir
     */
    public static void copyAsset(Context context, String sourceName, String destPath) {
        InputStream is;
        OutputStream os;
        int len;
        byte[] buffer;
        //判断是文件还是文件夹,通过contans是否有"."判断
        if (!sourceName.contains(".")) {
            //文件夹
            File file = new File(destPath);
            //生成对应的文件夹
            file.mkdirs();
            // Starts as an empty array so a failed list call skips the loop instead of iterating
            // over null.
            String[] files = new String[0];
            try {
                files = context.getAssets().list(sourceName);
            } catch (IOException e) {
                log("MtResource", "getAssets().list failed" + e);
            }
            //遍历assets下所有目录及文件
            for (String fileName : files) {
                // Asset paths use "/", and the destination follows the same relative layout
                // beneath destPath.
                copyAsset(context, sourceName + "/" + fileName, destPath + "/" + fileName);
            }
        } else {
            File targetFile = new File(destPath);
            //如果已存在就不做处理
            if (targetFile.exists()) {
                // Skipping existing files keeps earlier copies untouched, even if the asset has
                // since changed.
                return;
            }
            //文件
            is = null;
            os = null;
            try {
                is = new BufferedInputStream(context.getAssets().open(sourceName));
                os = new BufferedOutputStream(new FileOutputStream(targetFile));
                buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            } catch (IOException e) {
                log("MtResource", "close,e:" + e);
                // Removes the partial file; otherwise the exists check above would skip it on
                // every later run.
                targetFile.delete();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        log("MtResource", "is close,e:" + e);
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        log("MtResource", "fos close,e:" + e);
                    }
                }
            }
        }


    }

    /**
     * Writes at error level and only when AppConfig.debug is set; obj must be non-null because
     * toString is called on it.
     */
    public static void log(String tag, Object obj) {
        if (AppConfig.debug) {
            Log.e(tag, obj.toString());
        }
    }

}

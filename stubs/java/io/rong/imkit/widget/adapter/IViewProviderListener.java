// Stand-in for io.rong.imkit.widget.adapter.IViewProviderListener of the RongCloud IMKit SDK: item-view event sink
// handed to providers. The app only passes it on; the stand-in's lists handle clicks themselves and pass null.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}

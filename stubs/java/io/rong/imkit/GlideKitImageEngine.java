// Stand-in for io.rong.imkit.GlideKitImageEngine of the RongCloud IMKit SDK: the kit's Glide-based image engine.
// The stand-in kit loads its few images with Glide directly and the album is the system picker, so this only marks the choice.
package io.rong.imkit;

public class GlideKitImageEngine {
}

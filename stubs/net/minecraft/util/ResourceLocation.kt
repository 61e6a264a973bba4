// Stand-in for Minecraft's resource names (not the real game): only what the mod calls.
package net.minecraft.util

data class ResourceLocation(val namespace: String, val path: String) {
  override fun toString() = "$namespace:$path"
}

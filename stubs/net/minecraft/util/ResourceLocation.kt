// Stand-in for Minecraft's resource names.
package net.minecraft.util

/**
 * Unlike Minecraft, no character check.
 */
data class ResourceLocation(val namespace: String, val path: String) {
  override fun toString() = "$namespace:$path"
}

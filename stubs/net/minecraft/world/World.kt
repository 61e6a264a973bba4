// Stand-in for Minecraft's worlds: a client world is remote.
package net.minecraft.world

open class World(val isRemote: Boolean) {
  val field_72995_K get() = isRemote
}

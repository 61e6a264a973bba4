// Stand-in for Minecraft's positions.
package net.minecraft.util.math

data class BlockPos(val x: Int, val y: Int, val z: Int)

data class ChunkPos(val x: Int, val z: Int) {
  constructor(pos: BlockPos) : this(pos.x shr 4, pos.z shr 4)
}

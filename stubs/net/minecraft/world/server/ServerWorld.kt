// Stand-in for Minecraft's server world: its players, and those that track a chunk within view
// distance.
package net.minecraft.world.server

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.math.ChunkPos
import net.minecraft.world.World
import kotlin.math.abs

class ServerWorld : World(false) {
  val players = ArrayList<ServerPlayerEntity>()
  val chunkProvider = ServerChunkProvider(this)
}

class ServerChunkProvider(world: ServerWorld) {
  val chunkManager = ChunkManager(world)
}

class ChunkManager(private val world: ServerWorld) {
  private val viewDistance = 10

  /**
   * boundaryOnly is ignored, unlike Minecraft's.
   */
  fun getTrackingPlayers(pos: ChunkPos, boundaryOnly: Boolean) = world.players.stream().filter {
    val at = ChunkPos(it.position)
    abs(at.x - pos.x) <= viewDistance && abs(at.z - pos.z) <= viewDistance
  }
}

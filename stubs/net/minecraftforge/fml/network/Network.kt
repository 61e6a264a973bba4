// Stand-in for Forge's networking.
package net.minecraftforge.fml.network

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.simple.SimpleChannel

enum class NetworkDirection { PLAY_TO_CLIENT }

enum class PacketDistributor {
  PLAYER;

  fun with(player: () -> ServerPlayerEntity) = player()
}

object NetworkRegistry {
  fun newSimpleChannel(
    name: ResourceLocation, version: () -> String,
    clientAccepts: (String) -> Boolean, serverAccepts: (String) -> Boolean
  ) = SimpleChannel(name)
}

class NetworkEvent {
  class Context {
    var packetHandled = false
    /**
     * Runs work at once; Forge's queues it for the main thread.
     */
    fun enqueueWork(work: () -> Unit) = work()
  }
}

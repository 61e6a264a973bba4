// Stand-in for Forge's channel: one process holds the integrated server and the one local client: a
// message for the local client's player is encoded, decoded and handled here; one for any other
// player leaves the process.
package net.minecraftforge.fml.network.simple

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkEvent
import java.util.Optional
import java.util.function.Supplier

class SimpleChannel(val name: ResourceLocation) {
  private val senders = HashMap<Class<*>, (Any, ServerPlayerEntity) -> Unit>()

  fun <M> registerMessage(
    id: Int, type: Class<M>, encoder: (M, PacketBuffer) -> Unit, decoder: (PacketBuffer) -> M,
    handler: (M, Supplier<NetworkEvent.Context>) -> Unit, direction: Optional<NetworkDirection>
  ) {
    // id and direction are ignored here, unlike Forge.
    senders[type] = { message, player ->
      val buf = PacketBuffer()
      encoder(type.cast(message), buf)
      if (player.uniqueID == Minecraft.getInstance().player?.uniqueID) {
        val context = NetworkEvent.Context()
        handler(decoder(buf)) { context }
      }
    }
  }

  fun send(player: ServerPlayerEntity, message: Any) = senders.getValue(message.javaClass)(message, player)
}

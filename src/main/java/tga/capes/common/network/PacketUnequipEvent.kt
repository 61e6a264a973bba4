/*
 * Carries a player's UUID from server to clients when a cape is unequipped. The server writes the
 * UUID, and clients read it back and unload that player's cape on the main thread.
 */
package tga.capes.common.network

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkEvent
import tga.capes.CapeUtil
import tga.capes.Capes
import java.util.UUID
import java.util.function.Supplier

class PacketUnequipEvent {
    private var playerId: UUID? = null

    constructor() {}
    constructor(buf: PacketBuffer) {
        fromBytes(buf)
    }

    constructor(player: ServerPlayerEntity) {
        playerId = player.uniqueID
    }


    fun toBytes(buf: PacketBuffer) {
        // Throws if the packet was built with the no-argument constructor, since playerId then
        // stays null.
        buf.writeUniqueId(playerId!!)
    }

    fun fromBytes(buf: PacketBuffer) {
        playerId = buf.readUniqueId()
    }

    fun handle(ctx: Supplier<NetworkEvent.Context>) {
        ctx.get().enqueueWork {
            val clientPlayer = Minecraft.getInstance().player
            if (clientPlayer != null) {
                if (playerId == null) {
                    Capes.logger.error(javaClass.name + " should not pass null playerId")
                } else {
                    CapeUtil.unloadCape(playerId!!)
                }
            }
        }
        // Marked handled at once; the unload itself runs later in the queued task.
        ctx.get().packetHandled = true
    }
}

/*
 * Owns the mod's network channel and the helpers that push packets from server to clients.
 * registerMessages must run first: it creates the channel and registers PacketUnequipEvent for
 * server-to-client delivery. The send helpers dereference INSTANCE with !!, so sending before
 * registration throws. Broadcasts happen only on a ServerWorld; on any other world, send and
 * sendToNearby do nothing.
 */
package tga.capes.common.network

import net.minecraft.entity.Entity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import java.util.Optional

object PacketHandler {
    @JvmStatic
    var INSTANCE: SimpleChannel? = null
    /**
     * Message discriminators come from this counter, so registration order fixes each packet's id;
     * the first message gets 0.
     */
    private var id = 0

    private fun nextID(): Int {
        return id++
    }

    var logger: Logger = LogManager.getLogger()

    fun registerMessages() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation("tgacapes", "network"), { "1.0" }, { true }, { true }
        )

        INSTANCE!!.registerMessage(
            nextID(),
            PacketUnequipEvent::class.java,
            { obj, packetBuffer -> obj.toBytes(packetBuffer) },
            { buf -> PacketUnequipEvent(buf) },
            { obj, ctx -> obj.handle(ctx) },
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        )
    }

    fun sendToPlayer(player: ServerPlayerEntity, toSend: Any) {
        logger.info(
            "Sending packet " + toSend.javaClass.typeName + " to " + player.uniqueID
        )
        INSTANCE!!.send(PacketDistributor.PLAYER.with { player }, toSend)
    }

    fun send(world: World, toSend: Any) {
        if (world is ServerWorld) {
            world.players.forEach { p ->
                sendToPlayer(p, toSend)
            }
        }
    }

    fun sendToNearby(world: World, pos: BlockPos, toSend: Any) {
        if (world is ServerWorld) {
            world.chunkProvider.chunkManager
                .getTrackingPlayers(ChunkPos(pos), false)
                .filter {
                    // Keeps only tracking players strictly closer than 64 blocks: the squared
                    // distance is compared with 64*64 = 4096, so a player exactly 64 blocks away
                    // is skipped.
                    p -> p.getDistanceSq(
                        pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble()
                    ) < 64 * 64 }
                .forEach { p -> INSTANCE!!.send(
                    PacketDistributor.PLAYER.with { p }, toSend
                ) }
        }
    }

    fun sendToNearby(world: World, e: Entity, toSend: Any) {
        sendToNearby(world, e.position, toSend)
    }

}

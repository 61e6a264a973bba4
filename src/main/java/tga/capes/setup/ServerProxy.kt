/*
 * Dedicated-server proxy: getClientPlayer always returns null because no client player exists on
 * this side, and a dedicated server setup handler is offered.
 */
package tga.capes.setup

import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent

class ServerProxy : SideProxy() {

    override fun getClientPlayer(): PlayerEntity? = null

    @SubscribeEvent
    fun serverSetup(event: FMLDedicatedServerSetupEvent) {

    }
}

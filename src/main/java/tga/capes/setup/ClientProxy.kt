/*
 * Client-side proxy that answers getClientPlayer with the player held by the Minecraft instance
 * that func_71410_x returns, and that offers a client setup event handler.
 */
package tga.capes.setup

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent

class ClientProxy : SideProxy() {

    override fun getClientPlayer(): PlayerEntity? = Minecraft.func_71410_x().field_71439_g

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {

    }
}

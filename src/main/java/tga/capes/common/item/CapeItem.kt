/*
 * Wearable Curios cape item keyed by a cape id. The id forms the registry name and selects the
 * client-side cape loaded while the item is worn. On unequip, the server broadcasts a packet so
 * clients unload the cape.
 */
package tga.capes.common.item

import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import tga.capes.CapeUtil
import tga.capes.Capes
import tga.capes.common.network.PacketHandler
import tga.capes.common.network.PacketUnequipEvent
import top.theillusivec4.curios.api.type.capability.ICurioItem

class CapeItem(private val id: String) : Item(Properties().group(Capes.itemGroup)), ICurioItem {
    init {
        setRegistryName("tgacapes", "cape_$id")
    }

    override fun curioAnimate(identifier: String, index: Int,
                              livingEntity: LivingEntity, stack: ItemStack) {
        // Casts the wearer to the client player type before loading the cape for this id.
        CapeUtil.loadCape(livingEntity as AbstractClientPlayerEntity, id)
    }

    override fun onUnequip(identifier: String, index: Int, livingEntity: LivingEntity, stack: ItemStack) {
        PacketHandler.send(livingEntity.world, PacketUnequipEvent(livingEntity as ServerPlayerEntity))
    }
}

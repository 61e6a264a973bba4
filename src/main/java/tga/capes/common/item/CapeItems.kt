/*
 * Registers the cape items, each named tgacapes:cape_<id> by CapeItem, and exposes one through a
 * Forge object holder.
 */
package tga.capes.common.item

import net.minecraft.item.Item
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.ObjectHolder

object CapeItems {
    /**
     * Forge fills this after registration; reading it earlier throws, since it is lateinit.
     */
    @ObjectHolder("tgacapes:cape_veteran_green")
    @JvmStatic
    lateinit var veteranCapeGreen: Item

    fun register(registry: IForgeRegistry<Item>) {
        registry.registerAll(
            CapeItem("veteran_green"),
            CapeItem("veteran_blue"),
            CapeItem("veteran_red"),
            CapeItem("veteran_yellow"),
            CapeItem("ornate_blue"),
            CapeItem("ornate_red"),
            CapeItem("ornate_green"),
            CapeItem("blood"),
            CapeItem("candle")
        )
    }
}

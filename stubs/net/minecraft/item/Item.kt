// Stand-in for Minecraft's items.
package net.minecraft.item

import net.minecraftforge.registries.ForgeRegistryEntry

open class Item(val properties: Properties) : ForgeRegistryEntry() {
  class Properties {
    var group: ItemGroup? = null
    fun group(tab: ItemGroup) = apply { group = tab }
  }

  fun func_190903_i() = ItemStack(this)
}

abstract class ItemGroup(label: String) {
  abstract fun func_78016_d(): ItemStack
}

/**
 * Holds no count, unlike Minecraft's stack.
 */
class ItemStack(val item: Item)

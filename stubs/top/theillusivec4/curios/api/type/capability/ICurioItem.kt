// Stand-in for the Curios API: the hooks that Curios calls on a worn item.
package top.theillusivec4.curios.api.type.capability

import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

interface ICurioItem {
  fun curioAnimate(identifier: String, index: Int, livingEntity: LivingEntity, stack: ItemStack) {}
  fun onUnequip(identifier: String, index: Int, livingEntity: LivingEntity, stack: ItemStack) {}
}

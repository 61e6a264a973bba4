// Stand-in for Minecraft's entities.
package net.minecraft.entity

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.UUID

open class Entity(val world: World, val uniqueID: UUID) {
  var position = BlockPos(0, 0, 0)
  val field_70170_p get() = world

  fun func_110124_au() = uniqueID

  /**
   * Integer block position here; Minecraft measures from exact coordinates.
   */
  fun getDistanceSq(x: Double, y: Double, z: Double): Double {
    val dx = position.x - x
    val dy = position.y - y
    val dz = position.z - z
    return dx * dx + dy * dy + dz * dz
  }
}

open class LivingEntity(world: World, id: UUID) : Entity(world, id)

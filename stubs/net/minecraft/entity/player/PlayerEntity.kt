// Stand-in for Minecraft's players.
package net.minecraft.entity.player

import net.minecraft.entity.LivingEntity
import net.minecraft.world.World
import java.util.UUID

abstract class PlayerEntity(world: World, id: UUID) : LivingEntity(world, id)
/**
 * Any World; Minecraft's takes ServerWorld.
 */
class ServerPlayerEntity(world: World, id: UUID) : PlayerEntity(world, id)

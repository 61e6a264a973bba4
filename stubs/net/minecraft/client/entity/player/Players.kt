// Stand-in for Minecraft's client players: the local one and the others.
package net.minecraft.client.entity.player

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.world.World
import java.util.UUID

abstract class AbstractClientPlayerEntity(world: World, id: UUID) : PlayerEntity(world, id)
class ClientPlayerEntity(world: World, id: UUID) : AbstractClientPlayerEntity(world, id)
class RemoteClientPlayerEntity(world: World, id: UUID) : AbstractClientPlayerEntity(world, id)

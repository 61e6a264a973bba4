/*
 * Contract for side proxies: a settable server reference and a client player lookup.
 */
package tga.capes.setup

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.server.MinecraftServer

interface IProxy {
    var server: MinecraftServer?
    fun getClientPlayer(): PlayerEntity?
}

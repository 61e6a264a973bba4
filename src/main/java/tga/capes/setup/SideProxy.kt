/*
 * Shared base of both proxies: it holds the server reference, which stays null until something
 * assigns it, and a logger.
 */
package tga.capes.setup

import net.minecraft.server.MinecraftServer
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

abstract class SideProxy : IProxy {
    override var server: MinecraftServer? = null
    private val logger: Logger = LogManager.getLogger()
}

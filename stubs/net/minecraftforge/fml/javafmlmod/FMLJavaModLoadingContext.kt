// Stand-in for Forge's mod loading context (not the real Forge): the mod's event bus.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.EventBus

object FMLJavaModLoadingContext {
  val modEventBus = EventBus()
  fun get() = this
}

// Stand-in for Forge's mod loading context: the mod's event bus.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.EventBus

object FMLJavaModLoadingContext {
  val modEventBus = EventBus()
  fun get() = this
}

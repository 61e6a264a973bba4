// Stand-in for Forge's lifecycle events.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

/**
 * Forge's also carry a ModContainer.
 */
class FMLCommonSetupEvent : Event()
class FMLClientSetupEvent : Event()
class FMLDedicatedServerSetupEvent : Event()
class InterModEnqueueEvent : Event()
class InterModProcessEvent : Event()

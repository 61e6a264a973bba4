// Stand-in for Forge's registry event.
package net.minecraftforge.event

import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.registries.ForgeRegistryEntry
import net.minecraftforge.registries.IForgeRegistry

class RegistryEvent {
  /**
   * Forge's also carries the registry's name.
   */
  class Register<T : ForgeRegistryEntry>(private val registry: IForgeRegistry<T>) : Event() {
    fun getRegistry() = registry
  }
}

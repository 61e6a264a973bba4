// Stand-in for Forge's event bus: keeps listeners and posts each event to those whose parameter
// type it matches.
package net.minecraftforge.eventbus.api

import java.lang.reflect.Modifier

open class Event

annotation class SubscribeEvent

class EventBus {
  val listeners = ArrayList<Pair<Class<*>, (Event) -> Unit>>()

  inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) {
    listeners += T::class.java to { event -> listener(event as T) }
  }

  /** An object adds its @SubscribeEvent instance methods; a class adds its static ones. */
  fun register(target: Any) {
    val type = target as? Class<*> ?: target.javaClass
    for (method in type.methods) {
      if (method.isAnnotationPresent(SubscribeEvent::class.java) &&
          Modifier.isStatic(method.modifiers) == (target is Class<*>)) {
        listeners += method.parameterTypes[0] to { event -> method.invoke(target, event) }
      }
    }
  }

  /**
   * No priorities or cancelling, unlike Forge.
   */
  fun post(event: Event) {
    listeners.filter { it.first.isInstance(event) }.forEach { it.second(event) }
  }
}

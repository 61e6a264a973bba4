// Stand-in for Forge's registries: entries kept by name, and the static fields marked @ObjectHolder
// filled from them.
package net.minecraftforge.registries

import net.minecraft.util.ResourceLocation

@Target(AnnotationTarget.FIELD)
annotation class ObjectHolder(val value: String)

open class ForgeRegistryEntry {
  var registryName: ResourceLocation? = null

  fun setRegistryName(namespace: String, path: String) {
    registryName = ResourceLocation(namespace, path)
  }
}

class IForgeRegistry<T : ForgeRegistryEntry> {
  val entries = LinkedHashMap<ResourceLocation, T>()

  fun registerAll(vararg values: T) {
    values.forEach { entries[it.registryName!!] = it }
  }

  fun applyObjectHolders(holder: Class<*>) {
    for (field in holder.declaredFields) {
      val name = field.getAnnotation(ObjectHolder::class.java)?.value?.split(':') ?: continue
      field.set(null, entries[ResourceLocation(name[0], name[1])])
    }
  }
}

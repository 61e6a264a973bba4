// Stand-in for Forge's mod annotations (not the real Forge).
package net.minecraftforge.fml.common

annotation class Mod(val value: String) {
  annotation class EventBusSubscriber(val modid: String)
}

// Stand-in for Minecraft's server: only the type that the mod names.
package net.minecraft.server

class MinecraftServer

// Stand-in for Minecraft's server (not the real game): only the type that the mod names.
package net.minecraft.server

class MinecraftServer

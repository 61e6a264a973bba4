// Stand-in for Mojang's authlib (not the real library): only what the mod calls.
package com.mojang.authlib.minecraft

class MinecraftProfileTexture {
  enum class Type { CAPE, ELYTRA }
}

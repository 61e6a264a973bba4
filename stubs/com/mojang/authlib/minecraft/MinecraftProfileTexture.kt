// Stand-in for Mojang's authlib.
package com.mojang.authlib.minecraft

class MinecraftProfileTexture {
  /**
   * Lacks authlib's SKIN.
   */
  enum class Type { CAPE, ELYTRA }
}

// Stand-in for Forge's mod loader: the running dist and the messages that mods send each other.
package net.minecraftforge.fml

enum class Dist { CLIENT, DEDICATED_SERVER }

object FMLEnvironment {
  var dist = Dist.CLIENT
}

object DistExecutor {
  fun interface SafeSupplier<T> {
    fun get(): T
  }

  fun <T> safeRunForDist(client: () -> SafeSupplier<T>, server: () -> SafeSupplier<T>): T =
    (if (FMLEnvironment.dist == Dist.CLIENT) client else server)().get()
}

class IMCMessage(val method: String, val messageSupplier: () -> Any)

object InterModComms {
  private val messages = HashMap<String, MutableList<IMCMessage>>()

  fun sendTo(modId: String, method: String, thing: () -> Any) {
    messages.getOrPut(modId) { ArrayList() } += IMCMessage(method, thing)
  }

  /**
   * Messages stay after reading. Forge's drains them.
   */
  fun getMessages(modId: String): List<IMCMessage> = messages[modId].orEmpty()
}

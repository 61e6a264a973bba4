// Stand-in for the Curios API: the message that asks for a slot type.
package top.theillusivec4.curios.api

class SlotTypeMessage(val identifier: String) {
  class Builder(private val identifier: String) {
    fun build() = SlotTypeMessage(identifier)
  }
}

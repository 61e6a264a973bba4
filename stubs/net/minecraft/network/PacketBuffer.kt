// Stand-in for Minecraft's packet buffer: a netty buffer that reads and writes UUIDs.
package net.minecraft.network

import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import java.util.UUID

class PacketBuffer(private val buf: ByteBuf = Unpooled.buffer()) {
  fun writeUniqueId(id: UUID) {
    buf.writeLong(id.mostSignificantBits).writeLong(id.leastSignificantBits)
  }

  fun readUniqueId() = UUID(buf.readLong(), buf.readLong())
}

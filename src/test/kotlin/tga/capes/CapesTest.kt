/*
 * Loads the mod once on the stubs, in the host's order. It then checks the proxy choice, the
 * registered capes and tab icon, the Curios slot request, and cape textures drawn on the client.
 * It also checks how those textures are cleared by unequip, logout and the nearby packet, and the
 * retry rules of CapeUtil.loadCape. loadMod runs once per class, and the registry, event buses,
 * InterModComms and the Minecraft singleton outlive every test. joinWorld runs before each test:
 * it gives a fresh connection and local player and adds two players to that test's server world.
 * Textures are read back from the connection as a cape-then-elytra pair.
 */
package tga.capes

import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type
import net.minecraft.client.ClientPlayNetHandler
import net.minecraft.client.Minecraft
import net.minecraft.client.NetworkPlayerInfo
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.entity.player.RemoteClientPlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.fml.Dist
import net.minecraftforge.fml.FMLEnvironment
import net.minecraftforge.fml.InterModComms
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.fml.network.NetworkEvent
import net.minecraftforge.registries.IForgeRegistry
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import tga.capes.common.item.CapeItem
import tga.capes.common.item.CapeItems
import tga.capes.common.network.PacketHandler
import tga.capes.common.network.PacketUnequipEvent
import tga.capes.setup.ClientProxy
import tga.capes.setup.ServerProxy
import top.theillusivec4.curios.api.SlotTypeMessage
import java.util.UUID

class CapesTest {
  companion object {
    val items = IForgeRegistry<Item>()

    /**
     * Same order as the host: object holders after registration, then setup for the channel, then
     * enqueue for the Curios message.
     */
    @BeforeAll
    @JvmStatic
    fun loadMod() {
      Capes()
      MinecraftForge.EVENT_BUS.register(Events::class.java)
      val modBus = FMLJavaModLoadingContext.get().modEventBus
      modBus.post(RegistryEvent.Register(items))
      items.applyObjectHolders(CapeItems::class.java)
      modBus.post(FMLCommonSetupEvent())
      modBus.post(InterModEnqueueEvent())
    }
  }

  private val minecraft = Minecraft.getInstance()
  /**
   * JUnit makes a new instance per test, so players[0] is always the local player and players[1]
   * the other one.
   */
  private val server = ServerWorld()
  private val client = World(true)
  private val local = UUID.randomUUID()
  private val other = UUID.randomUUID()
  /**
   * Both CAPE and ELYTRA are null, whether the keys were removed or never set.
   */
  private val none = listOf(null, null)

  @BeforeEach
  fun joinWorld() {
    minecraft.connection = ClientPlayNetHandler()
    for (id in listOf(local, other)) {
      server.players += ServerPlayerEntity(server, id)
      minecraft.connection!!.playerInfoMap[id] = NetworkPlayerInfo()
    }
    minecraft.player = ClientPlayerEntity(client, local)
  }

  /**
   * getValue throws for an unknown id, where the host gets null instead.
   */
  private fun cape(id: String) = items.entries.getValue(ResourceLocation(Capes.MOD_ID, "cape_$id")) as CapeItem
  private fun wear(player: AbstractClientPlayerEntity, id: String) = cape(id).curioAnimate("cape", 0, player, ItemStack(cape(id)))
  /**
   * A drawn cape puts the same path in both slots, for example textures/item/cape/blood.png twice
   * under the mod's namespace.
   */
  private fun drawn(id: String) = List(2) { ResourceLocation(Capes.MOD_ID, "textures/item/cape/$id.png") }
  private fun textures(player: UUID) =
    minecraft.func_147114_u()!!.func_175102_a(player)!!.field_187107_a.let { listOf(it[Type.CAPE], it[Type.ELYTRA]) }

  @Test
  fun `the running dist picks the proxy`() {
    assertTrue(Capes.PROXY is ClientProxy)
    assertSame(minecraft.player, Capes.PROXY.getClientPlayer())
    FMLEnvironment.dist = Dist.DEDICATED_SERVER
    // The finally block restores CLIENT even if the constructor throws.
    try { Capes() } finally { FMLEnvironment.dist = Dist.CLIENT }
    assertTrue(Capes.PROXY is ServerProxy)
    assertNull(Capes.PROXY.getClientPlayer())
  }

  @Test
  fun `the nine capes are registered and one fills the tab`() {
    val ids = "veteran_green veteran_blue veteran_red veteran_yellow ornate_blue ornate_red ornate_green blood candle"
    // entries is a LinkedHashMap, so this also checks the registration order.
    assertEquals(ids.split(' ').map { ResourceLocation(Capes.MOD_ID, "cape_$it") }, items.entries.keys.toList())
    assertSame(cape("veteran_green"), CapeItems.veteranCapeGreen)
    assertSame(CapeItems.veteranCapeGreen, Capes.itemGroup.func_78016_d().item)
  }

  @Test
  fun `curios is asked for the cape slot`() {
    // single fails on zero or on several register_type messages.
    val message = InterModComms.getMessages("curios").single { it.method == "register_type" }
    assertEquals("cape", (message.messageSupplier() as SlotTypeMessage).identifier)
  }

  @Test
  fun `a worn cape is drawn for the local and another player`() {
    wear(minecraft.player!!, "blood")
    wear(RemoteClientPlayerEntity(client, other), "candle")
    assertEquals(drawn("blood"), textures(local))
    assertEquals(drawn("candle"), textures(other))
    // A fresh connection with a new NetworkPlayerInfo gets the cape again when it is worn again,
    // unlike the cleared map in the loadCape test.
    minecraft.connection = ClientPlayNetHandler().apply { playerInfoMap[local] = NetworkPlayerInfo() }
    wear(minecraft.player!!, "blood")
    assertEquals(drawn("blood"), textures(local))
  }

  @Test
  fun `unequipping on the server clears the cape on the client`() {
    wear(RemoteClientPlayerEntity(client, other), "candle")
    // A ServerPlayerEntity in the client world (isRemote true) changes nothing. The server-world
    // player below clears the cape, because both players stand at the origin.
    cape("candle").onUnequip("cape", 0, ServerPlayerEntity(client, other), ItemStack(cape("candle")))
    assertEquals(drawn("candle"), textures(other))
    cape("candle").onUnequip("cape", 0, server.players[1], ItemStack(cape("candle")))
    assertEquals(none, textures(other))
  }

  @Test
  fun `logging out clears the cape of a client-side player only`() {
    wear(minecraft.player!!, "blood")
    // A server-side player's logout leaves the client texture in place; only the client player's
    // logout clears it.
    MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedOutEvent(server.players[0]))
    assertEquals(drawn("blood"), textures(local))
    MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedOutEvent(minecraft.player!!))
    assertEquals(none, textures(local))
  }

  @Test
  fun `a nearby packet reaches players within 64 blocks only`() {
    wear(RemoteClientPlayerEntity(client, other), "candle")
    server.players[0].position = BlockPos(100, 0, 0)
    PacketHandler.sendToNearby(server, server.players[1], PacketUnequipEvent(server.players[1]))
    assertEquals(drawn("candle"), textures(other))
    server.players[0].position = BlockPos(60, 0, 0)
    PacketHandler.sendToNearby(server, server.players[1], PacketUnequipEvent(server.players[1]))
    assertEquals(none, textures(other))
  }

  @Test
  fun `loadCape skips a repeated id and retries a player it could not find`() {
    // The second call with the same id restores nothing after the map is cleared.
    CapeUtil.loadCape(local, "blood")
    minecraft.connection!!.playerInfoMap[local]!!.field_187107_a.clear()
    CapeUtil.loadCape(local, "blood")
    assertEquals(none, textures(local))
    val stranger = UUID.randomUUID()
    // With no info entry, the first call finds nothing. After the entry is added, the same id
    // still loads, so a failed lookup is not counted as loaded.
    CapeUtil.loadCape(stranger, "blood")
    minecraft.connection!!.playerInfoMap[stranger] = NetworkPlayerInfo()
    CapeUtil.loadCape(stranger, "blood")
    assertEquals(drawn("blood"), textures(stranger))
  }

  @Test
  fun `the unequip packet unloads nothing without a player id or a local player`() {
    wear(minecraft.player!!, "blood")
    // A packet without a player id must leave the texture; then, with no local player, even the
    // local player's id changes nothing.
    PacketUnequipEvent().handle { NetworkEvent.Context() }
    minecraft.player = null
    PacketUnequipEvent(server.players[0]).handle { NetworkEvent.Context() }
    assertEquals(drawn("blood"), textures(local))
  }
}

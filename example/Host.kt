// The host's part, done by hand: what Forge, Minecraft and Curios do to load and run the mod, in the
// game's order, on the stand-ins in stubs/. Arguments: `server`, or the cape ids of two players.
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type
import net.minecraft.client.ClientPlayNetHandler
import net.minecraft.client.Minecraft
import net.minecraft.client.NetworkPlayerInfo
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.entity.player.RemoteClientPlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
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
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.IForgeRegistry
import tga.capes.Capes
import tga.capes.Events
import tga.capes.common.item.CapeItem
import tga.capes.common.item.CapeItems
import tga.capes.common.network.PacketHandler
import top.theillusivec4.curios.api.SlotTypeMessage
import java.util.UUID

/**
 * Runs the host's steps in order on the shared stub singletons, so each step depends on the ones
 * before it. With `server` it stops after the proxy step. Otherwise up to two arguments choose the
 * capes of the local player and the other player.
 */
fun main(args: Array<String>) {
  System.setProperty("log4j2.level", "INFO")
  // 1. Mod loading
  if (args.firstOrNull() == "server") FMLEnvironment.dist = Dist.DEDICATED_SERVER
  println("Host: running as ${FMLEnvironment.dist}")
  // Constructed only after the dist is set, because the constructor picks Capes.PROXY from it: the
  // proxy test gets a ServerProxy from a Capes() made under DEDICATED_SERVER.
  Capes()
  // Passing the class rather than an instance makes the stub bus add only its static
  // @SubscribeEvent methods.
  MinecraftForge.EVENT_BUS.register(Events::class.java)
  val modBus = FMLJavaModLoadingContext.get().modEventBus

  // 2. Items
  val items = IForgeRegistry<Item>()
  modBus.post(RegistryEvent.Register(items))
  // Must follow the registry event. It copies registered entries into CapeItems' @ObjectHolder
  // fields, and a name not yet registered sets its field to null; the tab icon below reads these
  // fields.
  items.applyObjectHolders(CapeItems::class.java)
  println("Host: items registered: ${items.entries.keys.joinToString()}")
  println("Host: creative tab icon: ${Capes.itemGroup.func_78016_d().item.registryName}")

  // 3. Setup and Curios' slot
  modBus.post(FMLCommonSetupEvent())
  println("Host: network channel registered: ${PacketHandler.INSTANCE?.name}")
  modBus.post(InterModEnqueueEvent())
  modBus.post(InterModProcessEvent())
  // The suppliers the mod queued during enqueue are only called here.
  for (message in InterModComms.getMessages("curios").filter { it.method == "register_type" }) {
    println("Curios: slot type requested: ${(message.messageSupplier() as SlotTypeMessage).identifier}")
  }

  // 4. The proxy
  println("Host: proxy ${Capes.PROXY.javaClass.simpleName}, client player ${Capes.PROXY.getClientPlayer()}")
  // A dedicated server has no client player or textures, so it stops here.
  if (FMLEnvironment.dist != Dist.CLIENT) return

  // 5. A single-player world: the local player and one other join, each wearing a cape.
  val server = ServerWorld()
  val client = World(true)
  val minecraft = Minecraft.getInstance()
  val connection = ClientPlayNetHandler()
  minecraft.connection = connection
  val ids = listOf(UUID.randomUUID(), UUID.randomUUID())
  // Every id needs a NetworkPlayerInfo in the connection, because printTextures uses !! on the
  // lookup and throws for an unknown id.
  ids.forEach { server.players += ServerPlayerEntity(server, it); connection.playerInfoMap[it] = NetworkPlayerInfo() }
  minecraft.player = ClientPlayerEntity(client, ids[0])
  val seen = listOf(minecraft.player!!, RemoteClientPlayerEntity(client, ids[1]))
  println("Host: local player ${ids[0]} and other player ${ids[1]} joined; client player ${Capes.PROXY.getClientPlayer()?.uniqueID}")
  // Missing arguments fall back by position: the arguments [blood] give blood for the local player
  // and ornate_red for the other.
  val capeIds = listOf("veteran_green", "ornate_red").mapIndexed { i, default -> args.getOrElse(i) { default } }
  val worn = capeIds.mapIndexed { i, capeId ->
    val item = items.entries[ResourceLocation(Capes.MOD_ID, "cape_$capeId")] as CapeItem?
    if (item == null) println("Curios: no cape item '$capeId'; player ${ids[i]} wears nothing")
    item
  }
  // Three rounds call the hook repeatedly, as happens during play; a player with no item is
  // skipped.
  repeat(3) { seen.forEachIndexed { i, player -> worn[i]?.curioAnimate("cape", 0, player, ItemStack(worn[i]!!)) } }
  ids.forEach(::printTextures)

  // 6. Unequipping: Curios calls onUnequip on the server for the other player.
  worn[1]?.let {
    // Must be the server-world player. The unequip test shows that a ServerPlayerEntity in a
    // client world leaves the cape drawn.
    it.onUnequip("cape", 0, server.players[1], ItemStack(it))
    println("Curios: other player took the cape off")
  }
  printTextures(ids[1])

  // 7. Logging out: the local player leaves.
  MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedOutEvent(seen[0]))
  println("Host: local player logged out")
  printTextures(ids[0])
}

fun printTextures(id: UUID) {
  // A texture type that is absent prints null, which is how a cleared cape shows.
  val textures = Minecraft.getInstance().func_147114_u()!!.func_175102_a(id)!!.field_187107_a
  println("Client: textures of $id: CAPE=${textures[Type.CAPE]} ELYTRA=${textures[Type.ELYTRA]}")
}

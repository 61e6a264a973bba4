/*
 * Entry class of the mod, built by Forge when it loads the mod id "tgacapes". Construction stores
 * the instance, picks a client or server proxy, and hooks listeners on the mod event bus. Those
 * listeners register network messages during common setup, ask curios for a "cape" slot type
 * during inter-mod enqueue, and register the cape items when the item registry fires. The item
 * group's stack comes from the green veteran cape item.
 */
package tga.capes

import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.DistExecutor
import net.minecraftforge.fml.DistExecutor.SafeSupplier
import net.minecraftforge.fml.InterModComms
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.apache.logging.log4j.LogManager
import tga.capes.common.item.CapeItems
import tga.capes.common.network.PacketHandler
import tga.capes.setup.ClientProxy
import tga.capes.setup.IProxy
import tga.capes.setup.ServerProxy
import top.theillusivec4.curios.api.SlotTypeMessage

@Mod(Capes.MOD_ID)
class Capes {
  companion object {
    val logger = LogManager.getLogger()
    const val MOD_ID = "tgacapes"
    val itemGroup: ItemGroup = object : ItemGroup(MOD_ID) {
      override fun func_78016_d(): ItemStack {
        return CapeItems.veteranCapeGreen.func_190903_i()
      }
    }

    lateinit var INSTANCE: Capes
    lateinit var PROXY: IProxy
  }

  init {
    INSTANCE = this
    // The client supplier runs on the physical client and the server supplier on a dedicated
    // server, so PROXY suits the running side.
    PROXY = DistExecutor.safeRunForDist(
      { SafeSupplier<IProxy> { ClientProxy() } },
      { SafeSupplier<IProxy> { ServerProxy() } }
    )
    val modEventBus = FMLJavaModLoadingContext.get().modEventBus
    modEventBus.addListener { event: FMLCommonSetupEvent ->
      commonSetup(event)
    }
    modEventBus.addListener { event: InterModEnqueueEvent -> imcEnqueue(event) }
    modEventBus.addListener { event: InterModProcessEvent -> imcProcess(event) }

    // Registering the instance is what lets the annotated registerItems receive the item registry
    // event from the mod bus.
    modEventBus.register(this)
  }

  private fun commonSetup(event: FMLCommonSetupEvent) {
    PacketHandler.registerMessages()
  }

  private fun imcEnqueue(event: InterModEnqueueEvent) {
    InterModComms.sendTo(
      "curios", "register_type"
    ) {
      Capes.logger.info("send cape curios identifier")
      // Curios reads this builder's result as a request to add a slot type named "cape".
      SlotTypeMessage.Builder("cape").build()
    }
  }

  private fun imcProcess(event: InterModProcessEvent) {
  }

  @SubscribeEvent
  fun registerItems(event: RegistryEvent.Register<Item>) {
    CapeItems.register(event.getRegistry())
  }
}

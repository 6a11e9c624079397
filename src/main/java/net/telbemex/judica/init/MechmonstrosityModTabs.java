/*
 * Builds the mod's single creative tab on demand: the static field stays null until load runs, and
 * the spawn egg must already be registered before m_6976_ calls get().
 */
package net.telbemex.judica.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class MechmonstrosityModTabs{
	public static CreativeModeTab TAB_MECH_MONSTROSITY_ENTITY;
	public static void load(){
		TAB_MECH_MONSTROSITY_ENTITY = new CreativeModeTab("tabmech_monstrosity_entity"){
			@Override
			public ItemStack m_6976_(){
				return new ItemStack(MechmonstrosityModItems.MECH_MONSTROSITY_SPAWN_EGG.get());
			}

			public boolean hasSearchBar(){
				return false;
			}
		};
	}
}

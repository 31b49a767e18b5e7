/*
 * Builds a 54-slot shop inventory once, when the class loads, and fills it with named and
 * enchanted display items; players pay for them with an XP currency kept per player in the
 * plugin's config under "<uuid>.XPCurrency". The click handler cancels each click on an item in
 * the shop and maps the item's material to a price for buyItem. A few slots instead show the
 * balance or route to bossTrade, which buys a boss drop the player is holding. Buying and selling
 * both take two clicks: the first puts the player on a confirmation list and the second completes
 * the deal. Closing the shop clears all three lists for that player, so a pending confirmation
 * lasts only while the shop stays open.
 */
package com.telsalor.survival.story;

import com.telsalor.survival.Main;
import com.rit.sucy.EnchantmentAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The shop contents are static and shared by all players, while the confirmation lists are
 * instance fields, so they belong to the listener object that receives the events.
 */
public class AlphaShopInventory implements Listener {
	
	/**
	 * Holds players who clicked an affordable priced item once. The entry does not record which
	 * item was clicked, so the second click buys whatever priced item it lands on, at that item's
	 * price.
	 */
	List<Player> confirm_list = new ArrayList<Player>();
	/**
	 * Holds players who have been asked once to confirm selling a held head. Only the skull branch
	 * of bossTrade and the close handler change it.
	 */
	List<Player> draco_confirm_list = new ArrayList<Player>();
	/**
	 * Holds players who have been asked once to confirm selling a held heart. It is kept apart
	 * from the head list, so a pending heart offer cannot complete a head sale.
	 */
	List<Player> triskull_confirm_list = new ArrayList<Player>();

	/**
	 * Created in the field initializer, which runs before the static block below because it comes
	 * first in the class. The title also identifies the shop, since both handlers compare
	 * inventory names against it.
	 */
	public static Inventory shopInventory = Bukkit.createInventory(null, 54, "The Alpha's Shop");
	
	
	static {

		// The grid is 9 slots wide. The top row holds lapis (slots 2 and 6), the head trade (3),
		// the balance bottle (4) and the heart trade (5). Each armor tier fills one later row from
		// column 2 to 6; for example slot 20 is row 20 / 9 = 2, column 20 % 9 = 2, the Alexander
		// sword.
		List<String> llore = new ArrayList<String>();
		llore.add(ChatColor.GREEN + "Lapis Lazuli is my 2nd favorite mineral.");
		llore.add(ChatColor.GREEN + "If you want, by some from me!");
		
		// A stack of 5 ores is placed in both slots 2 and 6, and either slot sells the whole stack
		// for the single lapis price in the click handler.
		ItemStack lapisore = new ItemStack(Material.LAPIS_ORE, 5);
		ItemMeta lom = lapisore.getItemMeta();
		lom.setLore(llore);
		lom.setDisplayName(ChatColor.BLUE + "Lapis For XPCurrency");
		lapisore.setItemMeta(lom);
		
		shopInventory.setItem(2, lapisore);
		shopInventory.setItem(6, lapisore);
		
		// Knight Armor
		/*
		 *  Protection V, Sharpness V
		 */
		
		List<String> kslore = new ArrayList<String>();
		kslore.add(ChatColor.GREEN + "A common sword used by Alpha Knights");
		// Each item is built with createItem for its name and lore, then enchanted. The named
		// EnchantmentAPI enchantments are looked up by name, and every lookup except "Delta Relic"
		// calls addToItem on the result directly, so those enchantments need to be registered
		// before this class is first loaded.
		ItemStack ksword = createItem(Material.IRON_SWORD, ChatColor.BLUE + "Alpha Knight Sword", true, kslore);
		EnchantmentAPI.getEnchantment("Sharpness+").addToItem(ksword, 5);
		shopInventory.setItem(11, ksword);
		
		List<String> khlore = new ArrayList<String>();
		khlore.add(ChatColor.GREEN + "A helmet used by Alpha Knights.");
		ItemStack khelm = createItem(Material.IRON_HELMET, ChatColor.BLUE + "Alpha Knight Helmet", true, khlore);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(khelm, 5);
		shopInventory.setItem(12, khelm);
		
		List<String> kclore = new ArrayList<String>();
		kclore.add(ChatColor.GREEN + "A chestplate used by Alpha Knights");
		ItemStack kchest = createItem(Material.IRON_CHESTPLATE, ChatColor.BLUE + "Alpha Knight Chestplate",true, kclore);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(kchest, 5);
		shopInventory.setItem(13, kchest);
		
		List<String> kllore = new ArrayList<String>();
		kllore.add(ChatColor.GREEN + "Leggings used by Alpha Knights");
		ItemStack klegs = createItem(Material.IRON_LEGGINGS, ChatColor.BLUE + "Alpha Knight Leggings", true, kllore);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(klegs, 5);
		shopInventory.setItem(14, klegs);
		
		List<String> kblore = new ArrayList<String>();
		kblore.add(ChatColor.GREEN + "A pair of boots used by Alpha Knights");
		ItemStack kboots = createItem(Material.IRON_BOOTS, ChatColor.BLUE + "Alpha Knight Boots", true, kblore);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(kboots, 5);
		shopInventory.setItem(15, kboots);
		
		// Alexander the Great Chain Armor
		// Protection X, Unbreaking III, Sharpness X (only for sword)
		
		List<String> alslore = new ArrayList<String>();
		alslore.add(ChatColor.GREEN + "The mighty sword that helped Alexander");
		alslore.add(ChatColor.GREEN + "overcome the World, that has slain");
		alslore.add(ChatColor.GREEN + "many men!");
		ItemStack alsword = createItem(Material.IRON_SWORD, ChatColor.GOLD + "Alexander's Sword", true, alslore);
		EnchantmentAPI.getEnchantment("Sharpness+").addToItem(alsword, 10);
		// Bukkit's addEnchantment rejects levels above an enchantment's normal maximum, and
		// Unbreaking III is within it. The Helios and Alpha items, with Unbreaking 4 or 12 and
		// Protection 19, use addUnsafeEnchantment to skip that check.
		alsword.addEnchantment(Enchantment.DURABILITY, 3);
		shopInventory.setItem(20, alsword);
		
		List<String> alhlore = new ArrayList<String>();
		alhlore.add(ChatColor.GRAY + "The helmet of Alexander the Great!");
		ItemStack alhelm = createItem(Material.CHAINMAIL_HELMET, "Royal Helmet", true, alhlore);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(alhelm, 10);
		alhelm.addEnchantment(Enchantment.DURABILITY, 3);
		shopInventory.setItem(21, alhelm);
		
		List<String> alclore = new ArrayList<String>();
		alclore.add(ChatColor.GRAY + "The awesome chestplate of Alexander");
		alclore.add(ChatColor.GRAY + "the Great!");
		ItemStack alchest = createItem(Material.CHAINMAIL_CHESTPLATE, "Royal Chestplate", true, alclore);
		alchest.addEnchantment(Enchantment.DURABILITY, 3);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(alchest, 10);
		shopInventory.setItem(22, alchest);
		
		List<String> alllore = new ArrayList<String>();
		alllore.add(ChatColor.GRAY + "The leggings donned many times by");
		alllore.add(ChatColor.GRAY + "Alexander the Great!");
		ItemStack allegs = createItem(Material.CHAINMAIL_LEGGINGS, "Royal Leggings", true, alllore);
		allegs.addEnchantment(Enchantment.DURABILITY, 3);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(allegs, 10);
		shopInventory.setItem(23, allegs);
		
		List<String> alblore = new ArrayList<String>();
		alblore.add(ChatColor.GRAY + "The steel-hard boots of Alexander");
		alblore.add(ChatColor.GRAY + "the Great!");
		ItemStack alboots = createItem(Material.CHAINMAIL_BOOTS, "Royal Boots", true, alblore);
		alboots.addEnchantment(Enchantment.DURABILITY, 3);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(alboots, 10);
		shopInventory.setItem(24, alboots);
		
		// Helios Gold Armor
		// Sharpness XV, Unbreaking XII, Protection XV, Flame Coat V (armor)
		// Fire Aspect V (for sword)
		
		List<String> fslore = new ArrayList<String>();
		fslore.add(ChatColor.GREEN + "A sword once used by Helios,");
		fslore.add(ChatColor.GREEN + "it is sure to burn down your foes!");
		ItemStack fsword = createItem(Material.GOLD_SWORD, ChatColor.GOLD + "Flaming Sword", true, fslore);
		// Fire Aspect 5 is above the normal maximum, so the unsafe variant is needed here as well.
		fsword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 5);
		EnchantmentAPI.getEnchantment("Sharpness+").addToItem(fsword, 15);
		fsword.addUnsafeEnchantment(Enchantment.DURABILITY, 12);
		
		// The Helios slots run sword 29, helmet 30, chestplate 31, leggings 32 and boots 33,
		// although the pieces are built in a different order.
		shopInventory.setItem(29, fsword);
		
		List<String> sblore = new ArrayList<String>();
		sblore.add(ChatColor.GREEN + "A pair of boots used by Helios!");
		ItemStack sboots = createItem(Material.GOLD_BOOTS, ChatColor.RED + "Burning Boots", true, sblore);
		EnchantmentAPI.getEnchantment("Flame Coat").addToItem(sboots, 5);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(sboots, 15);
		sboots.addUnsafeEnchantment(Enchantment.DURABILITY, 12);
		
		shopInventory.setItem(33, sboots);
		
		List<String> sllore = new ArrayList<String>();
		sllore.add(ChatColor.GREEN + "Leggings used by Helios!");
		ItemStack sleggings = createItem(Material.GOLD_LEGGINGS, ChatColor.RED + "Past-Flaming Pants", true, sllore);
		EnchantmentAPI.getEnchantment("Flame Coat").addToItem(sleggings, 5);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(sleggings, 15);
		sleggings.addUnsafeEnchantment(Enchantment.DURABILITY, 12);
		
		shopInventory.setItem(32, sleggings);
		
		List<String> sclore = new ArrayList<String>();
		sclore.add(ChatColor.GREEN + "A chestplate used by Helios!");
		ItemStack schest = createItem(Material.GOLD_CHESTPLATE, ChatColor.RED + "Sizziling Chestplate", true, sclore);
		EnchantmentAPI.getEnchantment("Flame Coat").addToItem(schest, 5);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(schest, 15);
		schest.addUnsafeEnchantment(Enchantment.DURABILITY, 12);
		
		shopInventory.setItem(31, schest);
		
		List<String> shlore = new ArrayList<String>();
		shlore.add(ChatColor.GREEN + "A helmet used by Helios!");
		ItemStack shelm = createItem(Material.GOLD_HELMET, ChatColor.RED + "Heated Helmet", true, shlore);
		EnchantmentAPI.getEnchantment("Flame Coat").addToItem(shelm, 5);
		EnchantmentAPI.getEnchantment("Protection+").addToItem(shelm, 15);
		shelm.addUnsafeEnchantment(Enchantment.DURABILITY, 12);
		
		shopInventory.setItem(30, shelm);
		
		
		/*
		 *  Armor Complete
		 */
		
		
		ItemStack balance = new ItemStack(Material.EXP_BOTTLE);
		// This bottle is not for sale; clicking it only reports the clicked player's balance.
		ItemMeta bmeta = balance.getItemMeta();
		bmeta.setDisplayName(ChatColor.GOLD + "Currency XP Balance");
		List<String> balance_lore = new ArrayList<String>();
		balance_lore.add(ChatColor.GREEN + "Click this to see your XPCurrency balance.");
		bmeta.setLore(balance_lore);
		balance.setItemMeta(bmeta);
		
		shopInventory.setItem(4, balance);
		
		// Clicking this star, like the head in slot 3, trades the item the player is holding, not
		// this display item.
		ItemStack netherstar = new ItemStack(Material.NETHER_STAR);
		ItemMeta nsmeta = netherstar.getItemMeta();
		nsmeta.setDisplayName(ChatColor.GRAY + "General TriSkull's Heart Trade");
		List<String> nslore = new ArrayList<String>();
		nslore.add(ChatColor.GREEN + "If General TriSkull's Heart is in your hand,");
		nslore.add(ChatColor.GREEN + "I'll trade for it!");
		nsmeta.setLore(nslore);
		netherstar.setItemMeta(nsmeta);
		
		shopInventory.setItem(5, netherstar);
		
		ItemStack skull = new ItemStack(Material.SKULL_ITEM);
		// The cast to SkullMeta holds because the stack was just created as a skull item.
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skull.setDurability((short) 3);
		skullMeta.setOwner("DracoSkinOwner");
		skull.setItemMeta(skullMeta);
		
		// The meta is fetched again after the owner is stored, so the name and lore are set on
		// meta that already carries the owner.
		ItemMeta skullIMeta = skull.getItemMeta();
        skullIMeta.setDisplayName(ChatColor.RED + "General Draco's Head");
        List<String> slore = new ArrayList<String>();
        slore.add(ChatColor.GREEN + "If General Draco's Head is in your hand,");
        slore.add(ChatColor.GREEN + "I'll trade for it!");
        skullIMeta.setLore(slore);
        skull.setItemMeta(skullIMeta);
		
		shopInventory.setItem(3, skull);
		
		/*
		 *  Armor
		 */
		
		// The Delta Sword, contains Sharpness X, Unbreaking IV, Knockback II, Delta Relic I
		
		ItemStack dsword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta dsmeta = dsword.getItemMeta();
		dsmeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "The Delta Sword");
		List<String> dslore = new ArrayList<String>();
		dslore.add(ChatColor.GOLD + "The Delta Sword contains the ancient ");
		dslore.add(ChatColor.GOLD + "forbidden power to damage a immortal.");
		dsmeta.setLore(dslore);
		dsword.setItemMeta(dsmeta);
		
		EnchantmentAPI.getEnchantment("Sharpness+").addToItem(dsword, 10);
		dsword.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		dsword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
		
		// Only "Delta Relic" is null-checked. When it is missing, a line goes to standard output
		// and the sword is still listed, just without that enchantment.
		if (EnchantmentAPI.getEnchantment("Delta Relic") == null) {
			System.out.println("AS ERROR: Delte Relic Enchantment is null!");
		}
		else 
			EnchantmentAPI.getEnchantment("Delta Relic").addToItem(dsword, 1);
		
		shopInventory.setItem(38, dsword);
		
		// The Alpha's Helmet, contains Protection XIX and is blessed,
		// Unbreaking IV
		
		ItemStack ahelmet = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta ahmeta = ahelmet.getItemMeta();
		ahmeta.setDisplayName(ChatColor.BLUE + "The Alpha's Helmet");
		List<String> ahlore = new ArrayList<String>();
		ahlore.add(ChatColor.GOLD + "A helmet blessed by the Alpha herself.");
		ahmeta.setLore(ahlore);
		ahelmet.setItemMeta(ahmeta);
		
		ahelmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 19);
		ahelmet.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		// The same "Alpha's Blessing" lookup is repeated for each of the four Alpha pieces, each
		// at level 1.
		EnchantmentAPI.getEnchantment("Alpha's Blessing").addToItem(ahelmet, 1);
		
		shopInventory.setItem(39, ahelmet);
		
		// The Alpha's Chestplate, contains Protection XIX and is blessed,
		// Unbreaking IV
		
		ItemStack achest = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta acmeta = achest.getItemMeta();
		acmeta.setDisplayName(ChatColor.BLUE + "The Alpha's Chestplate");
		List<String> aclore = new ArrayList<String>();
		aclore.add(ChatColor.GOLD + "A chestplate blessed by the Alpha herself.");
		acmeta.setLore(aclore);
		achest.setItemMeta(acmeta);
		
		achest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 19);
		achest.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		EnchantmentAPI.getEnchantment("Alpha's Blessing").addToItem(achest, 1);
		
		shopInventory.setItem(40, achest);
		
		// The Alpha's Leggings, contains Protection XIX and is blessed,
		// Unbreaking IV
		
		ItemStack alegs = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta almeta = alegs.getItemMeta();
		almeta.setDisplayName(ChatColor.BLUE + "The Alpha's Leggings");
		List<String> allore = new ArrayList<String>();
		allore.add(ChatColor.GOLD + "Leggings that are blessed by the Alpha herself.");
		almeta.setLore(allore);
		alegs.setItemMeta(almeta);
		
		alegs.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 19);
		alegs.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		EnchantmentAPI.getEnchantment("Alpha's Blessing").addToItem(alegs, 1);
		
		shopInventory.setItem(41, alegs);
		
		// The Alpha's Boots, contains Protection XIX and is blessed,
		// Unbreaking IV
		
		ItemStack aboots = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta abmeta = aboots.getItemMeta();
		abmeta.setDisplayName(ChatColor.BLUE + "The Alpha's Boots");
		List<String> ablore = new ArrayList<String>();
		ablore.add(ChatColor.GOLD + "A pair of boots blessed by the Alpha herself.");
		abmeta.setLore(ablore);
		aboots.setItemMeta(abmeta);
		
		aboots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 19);
		aboots.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		EnchantmentAPI.getEnchantment("Alpha's Blessing").addToItem(aboots, 1);
		
		shopInventory.setItem(42, aboots);	
		
	}
	
	@EventHandler
	 public void inventoryClickEvent(InventoryClickEvent e) {
	 // The cast assumes the clicker is a player.
	 Player p = (Player) e.getWhoClicked();
	 ItemStack clicked =  e.getCurrentItem();
	 Inventory inventory = e.getInventory();
	 
	 // The shop is recognised by its title alone, so any other inventory with the same title gets
	 // the same handling.
	 if(inventory.getName().equals(shopInventory.getName()) && clicked != null && (clicked.getType() != null || clicked.getType() != Material.AIR)) {
	 // Cancelling the click keeps players from taking the display items out of the shop. A click in
	 // the player's own inventory, below the shop's slots, is cancelled too but buys nothing.
	 e.setCancelled(true);
	 // For this 54-slot shop, raw slots 0 to 53 are the shop itself and 54 and up are the player's
	 // own inventory.
	 if(e.getRawSlot() >= inventory.getSize())
	 return;
	 Material type = clicked.getType();
		 // Prices are keyed by material. This works because each material appears in only one
		 // slot, except the iron sword (told apart by name below) and the lapis ore (one price for
		 // both slots).
		 if(type == Material.DIAMOND_HELMET) {
		 // Alpha Helmet
		 buyItem(p, clicked, 5000);
		 } 
		 else if(type == Material.DIAMOND_CHESTPLATE) {
		 // Alpha Chestplate
		 buyItem(p, clicked, 8000);
		 } 
		 else if(type == Material.DIAMOND_LEGGINGS) {
		 // Alpha Leggings
		 buyItem(p, clicked, 7000);
		 } 
		 else if(type == Material.DIAMOND_BOOTS) {
		 // Alpha Boots
		 buyItem(p, clicked, 4000);
		 } 
		 else if(type == Material.DIAMOND_SWORD) {
		 // The Delta Sword
		 buyItem(p, clicked, 10000);
		 } 
		 else if(type == Material.EXP_BOTTLE) {
		 // getLong returns 0 for a missing path, so a player with no entry sees a balance of 0.
		 p.sendMessage(StoryCommand.alphatag + "You have " + Main.instance.getConfig().getLong(p.getUniqueId() + ".XPCurrency") + " XP Currnecy.");
		 } 
		 else if(type == Material.SKULL_ITEM || type == Material.NETHER_STAR) {
		 // Both trade slots pass the held item, and bossTrade picks its branch from that item's
		 // type. So clicking the star while holding a head still offers the head trade.
		 bossTrade(p, p.getItemInHand());
		 }
		 else if(type == Material.GOLD_HELMET) {
			 // Heated Helmet
			 buyItem(p, clicked, 2250);
			 } 
			 else if(type == Material.GOLD_CHESTPLATE) {
			 // Sizziling Chestplate
			 buyItem(p, clicked, 3950);
			 } 
			 else if(type == Material.GOLD_LEGGINGS) {
			 // Past-Flaming Pants
			 buyItem(p, clicked, 2950);
			 } 
			 else if(type == Material.GOLD_BOOTS) {
			 // Burning Boots
			 buyItem(p, clicked, 1800);
			 } 
			 else if(type == Material.GOLD_SWORD) {
			 // Flaming Sword
			 buyItem(p, clicked, 4250);
			 } 
		else if (type == Material.CHAINMAIL_HELMET) {
			buyItem(p, clicked, 1550);
		} else if (type == Material.CHAINMAIL_CHESTPLATE) {
			buyItem(p, clicked, 3200);
		} else if (type == Material.CHAINMAIL_LEGGINGS) {
			buyItem(p, clicked, 2560);
		} else if (type == Material.CHAINMAIL_BOOTS) {
			buyItem(p, clicked, 1000);
			} else if (type == Material.IRON_SWORD) {
			// The knight and Alexander swords share a material, so the exact coloured display name
			// decides the price; any iron sword without that name is priced at 325.
			if ((ChatColor.GOLD + "Alexander's Sword").equals(clicked.getItemMeta().getDisplayName()))
				buyItem(p, clicked, 3375);
			else
				buyItem(p, clicked, 325);
		} else if (type == Material.IRON_HELMET) {
			buyItem(p, clicked, 515);
		} else if (type == Material.IRON_CHESTPLATE) {
			buyItem(p, clicked, 1050);
		} else if (type == Material.IRON_LEGGINGS) {
			buyItem(p, clicked, 850);
		} else if (type == Material.IRON_BOOTS) {
			buyItem(p, clicked, 300);
		} else if (type == Material.LAPIS_ORE) {
			buyItem(p, clicked, 75);
		}
	 }
	
		
	 }
	 
	 /**
	  * Reads the balance fresh on every call. With a price of 5000 and a balance of 1200, the
	  * player is told 3800 more is needed, and nothing changes, not even the confirmation list.
	  * With enough balance, the first call only records the player and quotes the price; the next
	  * call hands over the stack and deducts.
	  */
	 public void buyItem(Player p, ItemStack item, int price) {
	 long xpCurrency = Main.instance.getConfig().getLong(p.getUniqueId() + ".XPCurrency");
	 if(xpCurrency < price) {
	 long remaining = price - xpCurrency;
	 p.sendMessage(StoryCommand.alphatag + "I'm sorry, but you don't have enough XP Currency to buy this! You need " + ChatColor.AQUA + remaining + ChatColor.RED + " more XPCurrency to buy this!");
	 } else {
	 if(confirm_list.contains(p)) {
	 p.sendMessage(StoryCommand.alphatag + "Thank you for your purchase!");
	 // The shop's own display stack is handed over, so the buyer gets its name, lore and
	 // enchantments. The lapis stack gives 5 ores for 75. What does not fit is dropped at the
	 // player's feet.
	 for(ItemStack left : p.getInventory().addItem(item).values())
	 p.getWorld().dropItemNaturally(p.getLocation(), left);
	 // The deduction is written after the item is given, then saved to disk and reloaded. For
	 // example, a balance of 6000 buying the helmet at 5000 leaves 1000 stored.
	 Main.instance.getConfig().set(p.getUniqueId() + ".XPCurrency", xpCurrency - price);
	 Main.instance.saveConfig();
	 Main.instance.reloadConfig();
	 // Closing the shop ends the purchase, so each further buy needs the shop reopened and two
	 // more clicks.
	 p.closeInventory();
	 confirm_list.remove(p);
	 } else if(!confirm_list.contains(p)) {
	 // The quote reads the display name, which every priced display item in the static block has
	 // set.
	 p.sendMessage(StoryCommand.alphatag + "You chose the " + item.getItemMeta().getDisplayName() + ChatColor.RESET + ChatColor.GREEN + " which is priced at " + ChatColor.AQUA + price + " Currency XP" + ChatColor.GREEN + ".");
	 p.sendMessage(StoryCommand.alphatag + "Are you sure you want to do this? If you are, click this item again. If you don't, exit the inventory.");
	 confirm_list.add(p);
	 }
	 }
	 }
	 
	 /**
	  * Only the held item's type chooses the branch: a nether star or a skull must also carry
	  * "Evil Aura" to be bought, and any other type gets the final refusal. A star credits 100 and
	  * a skull 250 for each item in the held stack.
	  */
	 public void bossTrade(Player p, ItemStack item) {
	 if(item.getType() == Material.NETHER_STAR) {
	 if(EnchantmentAPI.itemHasEnchantment(item, "Evil Aura")) {
	 if(triskull_confirm_list.contains(p)) {
	 p.getInventory().removeItem(item);
	 // Credit is saved and reloaded straight away, so the new balance reaches the config file. Each
	 // heart of the held stack is paid for.
	 Main.instance.getConfig().set(p.getUniqueId() + ".XPCurrency", Main.instance.getConfig().getLong(p.getUniqueId() + ".XPCurrency") + 100L * item.getAmount());
	 Main.instance.saveConfig();
	 Main.instance.reloadConfig();
	 p.sendMessage(StoryCommand.alphatag + "Thank you for the heart. Here's your XPCurrency. Pleasure doing business with you.");
	 triskull_confirm_list.remove(p);
	 } else {
	 // The first click only records the player and quotes the offer. Nothing is removed until a
	 // second click while the player is still holding an enchanted star.
	 triskull_confirm_list.add(p);
	 p.sendMessage(StoryCommand.alphatag + "You have General TriSkull's heart? Very impressive. If you allow me, I'll buy it for 100 XPCurrency.");
	 p.sendMessage(StoryCommand.alphatag + "If you want me to buy it, click the Nether Star again. If not, close the inventory.");
	 }
	 } else {
	 // A star without the enchantment is refused, and the heart list is left as it was.
	 p.sendMessage(StoryCommand.alphatag + "I'm sorry, but this is not General TriSkull's heart. Yet it seems... similar.");
	 }
	 } else if(item.getType() == Material.SKULL_ITEM) {
	 if(EnchantmentAPI.itemHasEnchantment(item, "Evil Aura")) {
	 if(draco_confirm_list.contains(p)) {
	 // The held stack is taken from the inventory and the balance is then saved and reloaded, in
	 // the same order as the heart branch.
	 p.getInventory().removeItem(item);
	 Main.instance.getConfig().set(p.getUniqueId() + ".XPCurrency", Main.instance.getConfig().getLong(p.getUniqueId() + ".XPCurrency") + 250L * item.getAmount());
	 Main.instance.saveConfig();
	 Main.instance.reloadConfig();
	 p.sendMessage(StoryCommand.alphatag + "Thank you for the head. Here's your XPCurrency. Pleasure doing business with you.");
	 draco_confirm_list.remove(p);
	 } else {
	 // This uses the same two-step as the heart, but on its own list, so confirming a heart never
	 // counts as confirming a head.
	 draco_confirm_list.add(p);
	 p.sendMessage(StoryCommand.alphatag + "You have General Draco's head? I'm astonished! If you allow me, I'll buy it for 250 XPCurrency.");
	 p.sendMessage(StoryCommand.alphatag + "If you want me to buy it, click General Draco's head again. If not, close the inventory.");
	 }
	 } else {
	 p.sendMessage(StoryCommand.alphatag + "I'm sorry, but this is not General Draco's head.");
	 }
	 } else {
	 // This branch also covers the case where a player clicks a trade slot while holding something
	 // unrelated; no list is touched.
	 p.sendMessage(StoryCommand.alphatag + "I'm sorry, but you don't have General TriSkull's heart or General Draco's head!");
	 }
	 }
	
	
	 /**
	  * When hasLore is false the lore list is never read, so null may be passed then. Every call
	  * in the static block passes true with a filled list.
	  */
	 public static ItemStack createItem(Material type, String name, boolean hasLore, List<String> lore) {
	 ItemStack item = new ItemStack(type);
	 ItemMeta imeta = item.getItemMeta();
	 imeta.setDisplayName(name);
	 if(hasLore) 
	 imeta.setLore(lore);
	 item.setItemMeta(imeta);
	 return item;
	 }
	 
	 @EventHandler
	 public void inventoryClose(InventoryCloseEvent e) {
	 // Only closing the shop clears the lists, matched by title as in the click handler. Each of
	 // the three lists is emptied for this player, so the next click on any item starts a fresh
	 // confirmation.
	 if(e.getInventory().getName().equals(shopInventory.getName())) {
	 Player p = (Player) e.getPlayer();
	 if(confirm_list.contains(p)) 
	 confirm_list.remove(p);
	 if(draco_confirm_list.contains(p)) 
	 draco_confirm_list.remove(p);
	 if(triskull_confirm_list.contains(p)) 
	 triskull_confirm_list.remove(p);
	 }
	 }
	 
	 
}

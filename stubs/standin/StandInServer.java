// The stand-in server (stubs/): does the host's part for the plugin and no more. It reads plugin.yml
// from the classpath, creates the main class, has EnchantmentAPI register its enchantments, enables
// it, then takes console lines, one action a line, until "stop" or the end of input (README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.rit.sucy.CustomEnchantment;
import com.rit.sucy.EnchantmentAPI;

public class StandInServer extends Server {
	private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};
	private final File root;
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private static class ShotArrow extends Entity implements Arrow {
		private final LivingEntity shooter;

		ShotArrow(LivingEntity shooter) {
			this.shooter = shooter;
		}

		public LivingEntity getShooter() {
			return shooter;
		}
	}

	/** The data folder is plugins/NAME/ under root. */
	public StandInServer(File root, PrintStream out) {
		super(out);
		this.root = root;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(declared.getKey(), String.valueOf(declared.getValue().get("usage")));
			commands.put(declared.getKey().toLowerCase(), command);
			for (Object alias : (List<Object>) declared.getValue().getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) yml.get("permissions")).entrySet()) {
			permissions.put(declared.getKey(), declared.getValue().get("default"));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()));
		plugin.onLoad();
		EnchantmentAPI.enable(plugin);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** One console line; what goes wrong in it is logged and the server goes on. */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
				command(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[1].equals("hit") || words[1].equals("shoot")) {
				hit(words);
			} else if (words[1].equals("inv")) {
				inv((LivingEntity) find(words[0]));
			} else {
				act(getPlayer(words[0]), words);
			}
		} catch (Exception e) {
			getLogger().severe("Could not do \"" + line + "\": " + e);
		}
	}

	private void join(String name, boolean op) {
		Player player = new Player(name, op);
		players.add(player);
		world.add(player, world.getSpawnLocation());
		print(name + " joined at " + world.getSpawnLocation());
		getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!command.getExecutor().onCommand(sender, command, label, args)) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	private Entity find(String token) {
		for (Entity entity : world.getEntities()) {
			if (token.equals("#" + entity.getEntityId())) {
				return entity;
			}
		}
		return getPlayer(token);
	}

	/** A new entity of a type such as ENDER_DRAGON, beside the other one in the line. */
	private Entity find(String token, Entity near) throws ClassNotFoundException {
		Entity found = find(token);
		if (found != null) {
			return found;
		}
		String type = "";
		for (String part : token.split("_")) {
			type += part.charAt(0) + part.substring(1).toLowerCase();
		}
		return world.spawn(near.getLocation(), Class.forName("org.bukkit.entity." + type).asSubclass(Entity.class));
	}

	private void hit(String[] words) throws ClassNotFoundException {
		Entity attacker = find(words[0], find(words[2]));
		LivingEntity target = (LivingEntity) find(words[2], attacker);
		Entity damager = words[1].equals("shoot") ? new ShotArrow((LivingEntity) attacker) : attacker;
		double damage = words.length > 3 ? Double.parseDouble(words[3]) : 1;
		EntityDamageByEntityEvent event = getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, target, damager == attacker ? DamageCause.ENTITY_ATTACK : DamageCause.PROJECTILE, damage));
		if (event.isCancelled()) {
			print("the hit on " + target.getName() + " was cancelled");
		} else {
			target.setLastDamageCause(event);
			target.hurt(event.getFinalDamage(), attacker instanceof Player ? (Player) attacker : null);
		}
	}

	private void inv(LivingEntity entity) {
		String name = entity.getName();
		print(name + (entity.getCustomName() == null ? "" : " \"" + entity.getCustomName() + "\"") + ": health " + entity.getHealth() + ", fire ticks " + entity.getFireTicks() + ", effects " + entity.getActivePotionEffects());
		ItemStack[] armor = entity.getEquipment().getArmorContents();
		for (int piece = 0; piece < armor.length; piece++) {
			if (armor[piece] != null) {
				print(name + " wears " + PIECES[piece] + ": " + armor[piece]);
			}
		}
		if (entity instanceof Player) {
			PlayerInventory inventory = ((Player) entity).getInventory();
			print(name + " holds: " + inventory.getItemInHand());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) {
					print(name + " slot " + slot + ": " + inventory.getItem(slot));
				}
			}
		}
	}

	/** The lines of a player that act on their inventory, the world or chat. */
	private void act(Player player, String[] words) {
		PlayerInventory inventory = player.getInventory();
		String rest = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
		switch (words[1]) {
		case "say":
			// Called on the console's thread, while a Bukkit server fires chat from a player off
			// the main thread.
			AsyncPlayerChatEvent chat = getPluginManager().callEvent(new AsyncPlayerChatEvent(player, rest));
			if (!chat.isCancelled()) {
				print("<chat> " + String.format(chat.getFormat(), player.getName(), chat.getMessage()));
			}
			break;
		case "give":
			int free = inventory.firstEmpty();
			inventory.setItem(free, new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			inventory.setHeldItemSlot(free);
			break;
		case "enchant":
			String name = String.join(" ", Arrays.copyOfRange(words, 3, words.length));
			CustomEnchantment enchantment = EnchantmentAPI.getEnchantment(name);
			int level = Integer.parseInt(words[2]);
			if (enchantment == null || !enchantment.canEnchantOnto(player.getItemInHand(), level)) {
				print(player.getName() + " cannot enchant " + player.getItemInHand().getType() + " with " + name + " " + level);
			} else {
				enchantment.addToItem(player.getItemInHand(), level);
			}
			break;
		case "hold":
			inventory.setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "wear":
			int slot = Integer.parseInt(words[2]);
			ItemStack item = inventory.getItem(slot);
			for (int piece = 0; piece < PIECES.length; piece++) {
				if (item.getType().name().endsWith(PIECES[piece].toUpperCase())) {
					player.openInventory(inventory);
					inventory.setItem(slot, player.getEquipment().getArmorContents()[piece]);
					player.getEquipment().setArmor(piece, item);
					player.closeInventory();
				}
			}
			break;
		case "unwear":
			int piece = Arrays.asList(PIECES).indexOf(words[2]);
			player.openInventory(inventory);
			inventory.addItem(player.getEquipment().getArmorContents()[piece]);
			player.getEquipment().setArmor(piece, null);
			player.closeInventory();
			break;
		case "click":
			Inventory open = player.getOpenInventory() == null ? inventory : player.getOpenInventory();
			if (getPluginManager().callEvent(new InventoryClickEvent(player, open, Integer.parseInt(words[2]))).isCancelled()) {
				print("the click of " + player.getName() + " on slot " + words[2] + " was cancelled");
			}
			break;
		case "close":
			player.closeInventory();
			break;
		case "place":
			boolean cancelled = getPluginManager().callEvent(new BlockPlaceEvent(player, new Block(Material.valueOf(words[2])))).isCancelled();
			print(cancelled ? "the placing of " + words[2] + " by " + player.getName() + " was cancelled" : player.getName() + " placed " + words[2]);
			break;
		default:
			print("Unknown console line: " + String.join(" ", words));
		}
	}
}

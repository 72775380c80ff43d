// Stand-in of the game's class net.minecraft.network.NetworkManager: a connection (a parameter type only here).
package net.minecraft.network;

public class NetworkManager
{
}

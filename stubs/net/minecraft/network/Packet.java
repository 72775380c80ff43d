// Stand-in of the game's class net.minecraft.network.Packet: a packet of the game's protocol.
package net.minecraft.network;

public abstract class Packet
{
}

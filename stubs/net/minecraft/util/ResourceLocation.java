// Stand-in of the game's class net.minecraft.util.ResourceLocation: a resource named by domain and path.
package net.minecraft.util;

public class ResourceLocation
{
	private final String field_110626_a;
	private final String field_110625_b;

	public ResourceLocation(String domain, String path)
	{
		this.field_110626_a = domain;
		this.field_110625_b = path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && toString().equals(other.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	@Override
	public String toString()
	{
		return field_110626_a + ":" + field_110625_b;
	}
}

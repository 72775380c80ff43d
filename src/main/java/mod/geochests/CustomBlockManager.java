/*
 * Holds per-block and per-entity flags parsed from configuration strings, keyed by name. A lookup
 * of an unknown name caches a shared default with every flag false. It also registers an empty
 * entry for that name in the configuration and marks it dirty, so a later Save writes the new
 * entries once.
 */
package mod.geochests;

import java.util.HashMap;

import net.minecraftforge.common.config.Configuration;

public class CustomBlockManager
{
	Configuration m_config;
	
	HashMap m_blockHashMap;
	HashMap m_entityHashMap;

	CustomBlockData m_defaultCustomBlock;
	CustomEntityData m_defaultCustomEntity;
	
	boolean m_needsSave;
	
	public class CustomBlockData
	{
		boolean m_uncontainable;
		boolean m_attached;
		boolean m_container;
		
		public CustomBlockData(boolean uncontainable, boolean attached, boolean container)
		{
			m_uncontainable= uncontainable;
			m_attached = attached;
			m_container = container;
		}
	}
	
	public class CustomEntityData
	{
		boolean m_uncontainable;
		
		public CustomEntityData(boolean uncontainable)
		{
			m_uncontainable= uncontainable;
		}
	}	

	public CustomBlockManager(Configuration config)
	{
		m_config = config;
		m_blockHashMap = new HashMap();
		m_entityHashMap = new HashMap();
		m_defaultCustomBlock = new CustomBlockData(false, false, false);
		m_defaultCustomEntity = new CustomEntityData(false);
		m_needsSave = false;
	}

	public void AddBlockData(String blockName, String fromConfig)
	{
		// Each flag is true when its capital letter appears anywhere in the string: 'U'
		// uncontainable, 'A' attached, 'C' container. "UC" gives true, false, true, and lowercase
		// letters set nothing.
		AddBlockData(blockName, new CustomBlockData((fromConfig.indexOf('U') >= 0), (fromConfig.indexOf('A') >= 0), (fromConfig.indexOf('C') >= 0)));
	}

	public void AddBlockData(String blockName, CustomBlockData blockData)
	{
		m_blockHashMap.put(blockName, blockData);
	}
	
	public CustomBlockData GetBlockData(String blockName) 
	{
		if (m_blockHashMap.containsKey(blockName))
		{
			return (CustomBlockData)m_blockHashMap.get(blockName);
		}
		
		// This one default instance is shared by every unknown name, so changing its fields would
		// change them for all of them.
		m_blockHashMap.put(blockName, m_defaultCustomBlock);

		// Forge's Configuration.get creates the property with the given empty default when it is
		// absent, which is what makes the entry appear in the file.
		m_config.get("xcustomblockdata", blockName, "");

		m_needsSave = true;
		
		return m_defaultCustomBlock;
	}

	public void AddEntityData(String fromConfig)
	{
		int divider = fromConfig.indexOf('=');
		
		// divider > 0 ignores strings with no '=' or with '=' first. "Pig=U" splits into "Pig" and
		// "U", giving an uncontainable entry.
		if (divider > 0)
		{
			String entityName = fromConfig.substring(0, divider);
			String entityData = fromConfig.substring(divider + 1);
			AddEntityData(entityName, new CustomEntityData((entityData.indexOf('U') >= 0)));
		}
	}

	public void AddEntityData(String entityName, String fromConfig)
	{
		AddEntityData(entityName, new CustomEntityData((fromConfig.indexOf('U') >= 0)));
	}

	public void AddEntityData(String entityName, CustomEntityData entityData)
	{
		m_entityHashMap.put(entityName, entityData);
	}
	
	public CustomEntityData GetEntityData(String entityName) 
	{
		if (m_entityHashMap.containsKey(entityName))
		{
			return (CustomEntityData)m_entityHashMap.get(entityName);
		}
		
		m_entityHashMap.put(entityName, m_defaultCustomEntity);

		m_config.get("xcustomentitydata", entityName, "");

		m_needsSave = true;
		
		return m_defaultCustomEntity;
	}
	
	/**
	 * The Add methods never set the dirty flag; only lookups of new names do, so only those lead
	 * to a write here.
	 */
	public void Save()
	{
		if (m_needsSave)
		{
			m_config.save();
			
			m_needsSave = false;
		}
	}
}

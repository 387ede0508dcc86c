package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxSingleFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the name, formula and MDX member of each calculated member in three maps with identical
 * keys.
 */
public class BICalculatedMembersManager {
	
////////////////////////////////////////////////////
//                 MEMBERS
////////////////////////////////////////////////////
	/**
	 * Key is the calculated member and value is the calculated member name.
	 */
	private Map calculatedMemberName = new HashMap();
	
	/**
	 * The key is the calculated member and the value is the calculated member formula.
	 */
	private Map calculatedMemberFormula = new HashMap();
	
	/**
	 * Keep the alias mapping from calculatedMember to mdxMember
	 */
	private Map calculatedMemberMdxMember = new HashMap();

////////////////////////////////////////////////////
//           CONSTRUCTION / LIFECYCLE
////////////////////////////////////////////////////
	/**
	 * create the calculated member name from the unique name of its dimension and its id.
	 * @param calculatedMember
	 * @param info
	 * @return the calculated member name
	 * @throws BIOlapQueryException
	 */
	public String createName(IBICalculatedMember calculatedMember, BIParserInfo info)
		throws BIOlapQueryException
	{
		// An id like X becomes [X], while an id already in brackets is kept as it is. The result
		// is prefixed by the unique name of the member's dimension.
		String suffix = calculatedMember.getId();
		if (!suffix.startsWith("[") || !suffix.endsWith("]")) {
			suffix = "[" + suffix + "]";
		}
		String prefix = BIUniqueName.getUniqueName(calculatedMember.getAxisDimension().getDimension(), info);
		return prefix + "." + suffix;
	}
	
	/**
	 * add calculatedMember with its name, formula and mdx member, unless it is already known.
	 * 
	 * @param calculatedMember
	 * @param name  the calculated member name
	 * @param formula the calculated member formula
	 * @param mdxMember the calculated member mdx member
	 * @throws BIOlapQueryException
	 */
	public void addCalculatedMember(IBICalculatedMember calculatedMember, String name, IBIMdxSingleFormulaSpecification formula, IBIMdxMember mdxMember) throws BIOlapQueryException
	{
		// The first registration wins. Later calls for the same member are ignored, even if they
		// pass a different name, formula or member.
		if (!this.calculatedMemberName.containsKey(calculatedMember)) 
		{
			// All three maps are filled together, so the existence check on the name map holds for
			// all of them.
			this.calculatedMemberName.put(calculatedMember, name);
			this.calculatedMemberFormula.put(calculatedMember, formula);
			this.calculatedMemberMdxMember.put(calculatedMember, mdxMember);
		}
	}
	
////////////////////////////////////////////////////
//             ACCESS / QUERY
////////////////////////////////////////////////////
	
	/**
	 * Check if the calculated member alias exist
	 * 
	 * @param calculatedMember
	 * @return whether the calculated member has been added
	 * @throws BIOlapQueryException
	 */
	public boolean calculatedMemberExists(IBICalculatedMember calculatedMember) throws BIOlapQueryException
	{	
		return this.calculatedMemberName.containsKey(calculatedMember);
	}
	/**
	 * get calculated member alias name.
	 * 
	 * @param calculatedMember
	 * @return the calculated member name
	 * @throws BIOlapQueryException
	 */
	public String getCalculatedMemberName(IBICalculatedMember calculatedMember) throws BIOlapQueryException
	{
		// Returns null for a member that was never added. The same holds for the formula and MDX
		// member getters.
		return  (String)this.calculatedMemberName.get(calculatedMember);
	}
	public IBIMdxSingleFormulaSpecification getCalculatedMemberFormula(IBICalculatedMember calculatedMember) throws BIOlapQueryException
	{
		return (IBIMdxSingleFormulaSpecification)this.calculatedMemberFormula.get(calculatedMember);
	}
	public IBIMdxMember getCalculatedMemberMdxMember(IBICalculatedMember calculatedMember) throws BIOlapQueryException
	{
		return (IBIMdxMember)this.calculatedMemberMdxMember.get(calculatedMember);
	}

}

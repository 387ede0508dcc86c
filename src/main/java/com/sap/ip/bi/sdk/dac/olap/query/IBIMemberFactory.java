package com.sap.ip.bi.sdk.dac.olap.query;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILag;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBILead;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;

import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * Creates members: plain, current and calculated members and the member functions.
 */
public interface IBIMemberFactory {

	public IBIMember createMember(Dimension dimension, String name, Map attributes, Map taggedValues) throws BIOlapQueryException;

	public IBICurrentMember createCurrentMember(Dimension dimension) throws BIOlapQueryException;

	public IBICalculatedMember createCalculatedMember(Dimension dimension, IBIInputReference reference, int solveOrder) throws BIOlapQueryException;

	public IBINextMember createNextMember(IBIMember member) throws BIOlapQueryException;

	public IBIParent createParent(IBIMember member) throws BIOlapQueryException;

	public IBIPreviousMember createPreviousMember(IBIMember member) throws BIOlapQueryException;

	public IBICousin createCousin(IBIMember member, IBIMember descendant) throws BIOlapQueryException;

	public IBIFirstChild createFirstChild(IBIMember member) throws BIOlapQueryException;

	public IBIFirstSibling createFirstSibling(IBIMember member) throws BIOlapQueryException;

	public IBILastChild createLastChild(IBIMember member) throws BIOlapQueryException;

	public IBILastSibling createLastSibling(IBIMember member) throws BIOlapQueryException;

	public IBILead createLead(IBIMember member, IBIInputReference numExp) throws BIOlapQueryException;

	public IBILag createLag(IBIMember member, IBIInputReference numExp) throws BIOlapQueryException;

	public IBIAncestor createAncestor(IBIMember member, Level level) throws BIOlapQueryException;

	public IBIOpeningPeriod createOpeningPeriod(IBIMember member, Level level) throws BIOlapQueryException;

	public IBIClosingPeriod createClosingPeriod(IBIMember member, Level level) throws BIOlapQueryException;

	public IBIParallelPeriod createParallelPeriod(IBIMember member, Level level, IBIInputReference reference) throws BIOlapQueryException;
}

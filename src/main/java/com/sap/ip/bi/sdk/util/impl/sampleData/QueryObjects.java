/*
 * Builds query set objects from members that the foodMart container looks up, and caches each set
 * after its first successful build. The member list and the tuple list are made through the set
 * factories of the connection's query factory, with join type INITIAL. The foodMart member getters
 * therefore run only the first time a set is requested. A query exception becomes an unchecked
 * exception and leaves the field null, so a later call tries again.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxObjectsFactory;
import com.sap.ip.bi.sdk.dac.olap.query.IBIQueryFactory;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevel;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberList;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class QueryObjects
{
    private final IBIOlap olap;
    private final FoodMart2000Sales foodMart;
    /**
     * Query factory taken once from the connection. Its member-set and tuple-set factories create
     * the sets below.
     */
    private final IBIQueryFactory factory;
    private final BIMdxObjectsFactory mdxFactory;

    QueryObjects(IBIOlap olap, FoodMart2000Sales foodMart)
    {
        this.olap = olap;
        this.foodMart = foodMart;
        this.factory = olap.getQueryFactory();
        this.mdxFactory = BIMdxObjectsFactory.createInstance();
    }



    private IBIMemberList memberListBachelorsGraduate = null;
    /**
     * Ordered list of two Education Level members, Bachelors Degree first, then Graduate Degree.
     */
    public IBIMemberList getMemberListBachelorsGraduate()
    {
        if (memberListBachelorsGraduate == null)
        {
           try
           {
                List members = Arrays.asList(new Object[]{
                   foodMart.getEducationLevel().getMemberBachelorsDegree(),
                   foodMart.getEducationLevel().getMemberGraduateDegree()
                });
                // Arrays.asList keeps the array order, so the member list is built in that order.
                memberListBachelorsGraduate =
                        factory.getMemberSetFactory().createMemberList(members, IBIJoinTypeEnum.INITIAL);
           }
           catch (BIOlapQueryException e)
           {
               // Only the text of the query exception is kept here, while the tuple list getter
               // keeps the whole exception as the cause of a BIRuntimeException.
               throw new RuntimeException(e == null ? null : e.toString());
           }
        }
        return memberListBachelorsGraduate;
    }

    private IBITupleList tupleListGenderMBachelorsGraduate = null;
    public IBITupleList getTupleListGenderMBachelorsGraduate()
    {
        if (tupleListGenderMBachelorsGraduate == null)
        {
            try
            {
                // Each tuple pairs one Gender member with one Education Level member, in that
                // order. Tuple0 is (M, Bachelors Degree) and tuple1 is (M, Graduate Degree), so
                // both tuples span the same two dimensions.
                IBITuple tuple0 = factory.getTupleSetFactory()
                                         .createTuple(Arrays.asList(new Object[]{
                                                                    foodMart.getGender().getMemberM(),
                                                                    foodMart.getEducationLevel().getMemberBachelorsDegree()
                                                          }));
                IBITuple tuple1 = factory.getTupleSetFactory()
                                         .createTuple(Arrays.asList(new Object[]{
                                                                    foodMart.getGender().getMemberM(),
                                                                    foodMart.getEducationLevel().getMemberGraduateDegree()
                                                           }));

                // The two tuples are joined, in order, into one tuple list.
                tupleListGenderMBachelorsGraduate =
                        factory.getTupleSetFactory()
                               .createTupleList(Arrays.asList(new Object[]{tuple0, tuple1}),
                                                               IBIJoinTypeEnum.INITIAL);
            }
            catch (BIOlapQueryException e)
            {
                throw new BIRuntimeException(Locale.getDefault(), e);
            }
        }
        return tupleListGenderMBachelorsGraduate;
    }


    private IBIDescendantsLevel descendantsLevel = null;
    public IBIDescendantsLevel getDescendantsLevel()
    {
        if (descendantsLevel ==  null)
        {
        }
        return descendantsLevel;
    }
}

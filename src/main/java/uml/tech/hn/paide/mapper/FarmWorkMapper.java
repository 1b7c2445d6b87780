/*
 * MyBatis mapper with one query that loads the farm_work rows for a set of device ids on one
 * calendar day. The script tag lets foreach expand the set into an IN list, and date() drops the
 * time part so that only the start day counts.
 */
package uml.tech.hn.paide.mapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import uml.tech.hn.paide.entity.FarmWork;

@Mapper
public interface FarmWorkMapper {

    /**
     * The farm_work rows of these devices whose job_start_time falls on day (yyyy-MM-dd).
     */
    @Select("<script>select * from farm_work where did in "
            + "<foreach collection='dids' item='did' open='(' separator=',' close=')'>#{did}</foreach>"
            + " and date(job_start_time) = #{day}</script>")
    List<FarmWork> getFarmWork(@Param("dids") Set<String> dids, @Param("day") String day);
}

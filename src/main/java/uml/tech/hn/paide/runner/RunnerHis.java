/*
 * Replays stored farm-work records for a fixed set of device ids and a fixed day range to the
 * remote job endpoint, and runs whenever the "new" profile is not active. run walks the range one
 * day at a time. For each device, runhis reads that day's work rows from HBase and groups them by
 * their 4025/4026 pair. sendWork turns each group into one VehicleJob, looks up its job type in a
 * Redis hash, posts it through Constants.sendMsg and sends a mail when the send fails or the type
 * is unknown. The JVM exits after the last day.
 */
package uml.tech.hn.paide.runner;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

import sunyu.toolkit.hbase.util.HbaseTool;
import sunyu.toolkit.jts.JtsTool;

import uml.tech.bigdata.sdkmail.MailSdk;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.hn.paide.entity.Result;
import uml.tech.hn.paide.entity.VehicleJob;
import uml.tech.hn.paide.util.Constants;

@Component
@Profile("!new")
public class RunnerHis implements CommandLineRunner {
    @Autowired
    ObjectMapper objectMapper;
    static Log log = LogFactory.get();
    @Autowired
    HbaseTool hbaseTool;
    @Autowired
    StringRedisTemplateExt stringRedisTemplateExt;
    @Value("${send.mails}")
    public String sendMails;
    @Value("${hn.paide.url}")
    public String hnUrl;
    @Value("${access.id}")
    public String hnAccessID;
    @Value("${access.pwd}")
    public String hnAccessPwd;
    /**
     * Shared JTS helper, used only to measure the distance between consecutive CAN positions when
     * a work row has no 4426 value.
     */
    JtsTool jtsTool = JtsTool.INSTANCT;
    MailSdk mailSdk = new MailSdk();


    @Override
    public void run(String... args) throws Exception {
        // Start and end are the same day, and both ends are inclusive because the loop tests
        // !after, so runhis runs exactly once.
        DateTime startDay = DateTime.of("20201219", "yyyyMMdd");
        DateTime endDay = DateTime.of("20201219", "yyyyMMdd");
        while (!startDay.after(endDay)){
            runhis(startDay.toString("yyyyMMdd"));
            // Moving forward one day eventually passes endDay and ends the loop.
            startDay = startDay.offset(DateField.DAY_OF_MONTH,1);
        }
        // Ends the process once every day is done, so the Spring context does not stay up after
        // this one-shot job.
        System.exit(0);
    }

    public void runhis(String day){
        log.info("开始");
        Set<Object> keys = new HashSet<>();
        keys.add("NJHYKVOAU0000451");
        keys.add("NJHYPDUAS0000179");
        keys.add("NJHYEFDAT0000155");
        // Builds the day window as yyyyMMddHHmmss text; for example, "20201219" gives
        // 20201219000000 to 20201219235959.
        String startTime = day+"000000";
        String endTime = day+"235959";
        log.info("开始时间:{}, 结束时间:{}, 设备号:{}",startTime,endTime,keys);
        Iterator<Object> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String did = iterator.next().toString();
            // Scans row keys from did_startTime to did_endTime and keeps only rows with non-empty
            // 4025 and 4026, because those two fields form the grouping key below.
            String workSql = StrUtil.format("select * from farm_work#work where startRowKey='{}_{}' and stopRowKey='{}_{}' and 4025 !='' and 4026 !=''",did,startTime,did,endTime);
            List<Map<String, String>> works = hbaseTool.select(workSql, null);
            // Groups rows by "4025_4026". The HashMap does not keep group order, but each list
            // keeps rows in the order the query returned them.
            Map<String,List<Map<String, String>>> workGroup = new HashMap<>();
            if (CollUtil.isNotEmpty(works)){
                log.info("work数据总数:{}",works.size());
                for (int i=0; i<works.size(); i++){
                    Map<String, String> map = works.get(i);
                    String workk4025 = map.get("4025");
                    String workk4026 = map.get("4026");
                    String key = StrUtil.format("{}_{}", workk4025, workk4026);
                    List<Map<String, String>> workList=null;
                    if (workGroup.containsKey(key)){
                        workList = workGroup.get(key);
                    }else {
                        workList = new ArrayList<>();
                    }
                    workList.add(map);
                    workGroup.put(key,workList);
                }
            }
            // A null or empty query result leaves workGroup empty, so nothing is sent for that
            // device.
            workGroup.forEach((k,v)->{
                sendWork(did, k, v);
            });
        }
        log.info("任务执行完成");
    }

    public void sendWork(String did,String key,List<Map<String, String>> workList){
        VehicleJob work = new VehicleJob();
        work.setVMEID(did);
        // Splits the group key back into its two parts, so neither 4025 nor 4026 may itself
        // contain an underscore.
        String workk4025 = key.split("_")[0];
        String workk4026 = key.split("_")[1];
        // The Redis hash maps the same "4025_4026" pair to the remote job type. A missing entry
        // means no job is sent, and the else branch mails a report instead.
        Object hnType = stringRedisTemplateExt.opsForHash().get("nrmv:hunan:jobtype",StrUtil.format("{}_{}",workk4025,workk4026));
        if (hnType != null){
            work.setJobType(NumberUtil.parseInt(String.valueOf(hnType)));
            // Width starts at 0, and each row with a positive 4027 overwrites it with 4027 × 100
            // rounded, so the last such row wins; for example, 2.35 becomes 235.
            work.setJobWidth(0);
            workList.forEach(m->{
                if (m.containsKey("4027")){
                    double v = NumberUtil.parseNumber(m.get("4027")).doubleValue();
                    if (v>0){
                        work.setJobWidth(NumberUtil.round(v* 100,0).intValue());
                    }
                }
            });

            // The list cannot be empty here, because runhis creates a group only when it adds a
            // row.
            Map<String, String> lastWork = workList.get(workList.size() - 1);
            String lastJobEndTime = lastWork.getOrDefault("jobEndTime", lastWork.get("4037"));

            // The job date comes from the last row's jobEndTime, else its "4037"; either must parse
            // as yyyyMMddHHmmss.
            work.setJobDate(DateTime.of(lastJobEndTime,"yyyyMMddHHmmss").toString("yyyy-MM-dd"));

            work.setJobAreaNG(0.00);
            work.setJobArea(0.00);
            work.setJobHour(0.00);
            work.setWorkDist(0.00);
            // jobArea is summed only when it is numeric. Hours add the absolute start-to-end
            // seconds divided by 3600, rounded to two decimals after each add; for example, 5400 s
            // adds 1.5. Start and end times fall back to 4036/4037 when jobStartTime/jobEndTime
            // are absent.
            workList.forEach(workinfo->{
                log.info("原始数据:" + workinfo);
                //作业面积
                String jobArea = workinfo.get("jobArea");
                if (StrUtil.isNotBlank(jobArea)&&NumberUtil.isNumber(jobArea)){
                    work.setJobArea(work.getJobArea()+NumberUtil.parseNumber(jobArea).doubleValue());
                }
                //作业时长
                String jobStartTime = workinfo.getOrDefault("jobStartTime", workinfo.get("4036"));
                String jobEndTime = workinfo.getOrDefault("jobEndTime", workinfo.get("4037"));
                long between = DateUtil.between(DateTime.of(jobStartTime,"yyyyMMddHHmmss"), DateTime.of(jobEndTime,"yyyyMMddHHmmss"), DateUnit.SECOND, true);
                work.setJobHour(NumberUtil.round((between/60.0/60.0)+work.getJobHour(),2).doubleValue());


                String jobMileage = workinfo.get("4426");
                // A present 4426 value is taken as the row's distance directly; otherwise the
                // distance is rebuilt from CAN positions.
                if (StrUtil.isNotBlank(jobMileage)){
                    double v = NumberUtil.parseNumber(jobMileage).doubleValue();
                    work.setWorkDist(NumberUtil.round((v+work.getWorkDist()),2).doubleValue());
                }else {
                    // The CAN query uses this row's start and end times as row-key bounds and
                    // filters on 2601=0 and positive 2602/2603, which the loop reads as longitude
                    // and latitude.
                    String sql = StrUtil.format("select 2602,2603 from farm_can#can where startRowKey='{}_{}' and stopRowKey='{}_{}' and 2601=0 and 2602>0 and 2603>0", did, jobStartTime, did, jobEndTime);
                    log.info("sql:" + sql);
                    List<Map<String, String>> select = hbaseTool.select(sql);
                    double workMileage = 0.0;
                    if (CollUtil.isNotEmpty(select)){
                        String preLon=null;
                        String preLat=null;
                        for (int i=0; i<select.size();i++){
                            Map<String, String> pos = select.get(i);
                            if (StrUtil.isNotBlank(pos.get("2602")) && StrUtil.isNotBlank(pos.get("2603"))){
                                // The first valid point only seeds preLon/preLat, and each later
                                // point adds its distance from the previous one. So n points give
                                // n−1 segments, and a single point adds 0.
                                if (preLon!=null && preLat!=null){
                                    double distance = jtsTool.pointDistance(Double.parseDouble(preLon), Double.parseDouble(preLat), Double.parseDouble(pos.get("2602")), Double.parseDouble(pos.get("2603")));
                                    workMileage+=distance;
                                }
                                preLon=pos.get("2602");
                                preLat=pos.get("2603");
                            }
                        }
                    }
                    work.setWorkDist(NumberUtil.round((workMileage+work.getWorkDist()),2).doubleValue());
                }
            });
            work.setPlotArea(work.getJobArea());
            work.setJobType(4);
            work.setJobArea(0.0);
            work.setWorkDist(0.0);
            work.setJobAreaNG(0.0);
            work.setJobHour(0.0);
            work.setPlotArea(0.0);
            // Wraps the single job in a list under Constants.VEHICLE_JOB, and the same JSON goes
            // to both the log and the request body.
            Map<String , List<VehicleJob>> jobMap = new HashMap<>();
            List<VehicleJob> jobList = new ArrayList<>();
            jobList.add(work);
            jobMap.put(Constants.VEHICLE_JOB,jobList);
            log.info("转换结果:"+JSONUtil.toJsonStr(jobMap));

            Result result = Constants.sendMsg(hnUrl, hnAccessID, hnAccessPwd, Constants.VEHICLE_JOB,JSONUtil.toJsonStr(jobMap));
            // Result code "0" counts as success. Any other code mails the result together with the
            // payload so the rejected job can be inspected.
            if (result.getResultCode().equals("0")){
                log.info("发送成功");
            }else {
                log.info("发送失败");
                mailSdk.sendMail("ops@company.example","派得作业数据发送失败",JSONUtil.toJsonStr(result)+JSONUtil.toJsonStr(jobMap),false,new File[0]);
            }
        }else {
            // An unmapped type pair is reported by mail with the device and both raw values, and
            // nothing is sent for that group.
            mailSdk.sendMail("ops@company.example",
                    "派得作业类型有误",
                    did+"--"+workk4025+"--"+workk4026,
                    false,
                    new File[0]);
        }
    }

}

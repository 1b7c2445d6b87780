create table if not exists farm_work (
    job_area       double,
    did            varchar(64) not null,
    job_start_time datetime,
    job_end_time   datetime,
    job_equipment  varchar(64),
    job_type       varchar(64),
    job_time       double,
    job_mileage    double,
    avg_depth      double,
    standard_depth double,
    job_start_lon  double,
    job_start_lat  double,
    job_width      double,
    key idx_did_start (did, job_start_time)
);

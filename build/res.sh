#!/bin/bash
# Puts the AARs' classes on the class path (target/classes), stages the sources that are in the build
# (src/main/java less build/left-out.txt) and compiles the app's and the AARs' resources with aapt into
# target/resources.ap_, with R classes for the libraries (the app's own R is src/main/java/.../R.java).
set -e
t=target; rm -rf $t/libres $t/generated-sources/r $t/appres; mkdir -p $t/classes $t/libres $t/generated-sources/r
pk=""; S=""
rm -rf $t/aar; for f in $t/aars/*.aar; do n=$(basename $f .aar); mkdir -p $t/aar/$n; unzip -q -o -d $t/aar/$n $f; done
for d in $t/aar/*/; do
  n=$(basename $d)
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -q -o ../aar/$n/classes.jar)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -q -o "$OLDPWD/$j"); done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    cp -r $d/res $t/libres/$n
    find $t/libres/$n -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S="$S -S $t/libres/$n"
    p=$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | cut -d'"' -f2); pk="$pk:$p"
  fi
done
rm -rf $t/staged; mkdir -p $t/staged; cp -r src/main/java/. $t/staged/ && (cd $t/staged && grep -v "^#" ../../build/left-out.txt | xargs -r rm -f)
# The app's resources; a layout that is not written yet keeps its id in R.java but is not pinned.
cp -r src/main/res $t/appres
for l in $(grep -oE 'type="layout" name="[^"]+"' $t/appres/values/public.xml | cut -d'"' -f4); do
  [ -f src/main/res/layout/$l.xml ] || sed -i "/type=\"layout\" name=\"$l\"/d" $t/appres/values/public.xml
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages ${pk#:} -M src/main/AndroidManifest.xml -S $t/appres $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
rm -f $t/generated-sources/r/com/zenmevex/ainovelwexpert/R.java
